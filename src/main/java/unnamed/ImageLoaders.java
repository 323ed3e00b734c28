package unnamed;

import android.content.Context;

/**
 * Holds the app's shared image loader. The application publishes it at start, under this class's
 * lock.
 */
public final class ImageLoaders {
    public static ImageLoader2 imageLoader;

    private ImageLoaders() {
    }

    /** The shared loader; the application publishes it at start, so the context isn't needed. */
    public static synchronized ImageLoader2 imageLoader(Context context) {
        return imageLoader;
    }

    /** Same as {@link #imageLoader(Context)}. */
    public static ImageLoader2 get(Context context) {
        return imageLoader(context);
    }

    /** Same as {@link #imageLoader(Context)}. */
    public static ImageLoader2 with(Context context) {
        return imageLoader(context);
    }

    /** Same as {@link #imageLoader(Context)}. */
    public static ImageLoader2 forContext(Context context) {
        return imageLoader(context);
    }

    /** Same as {@link #imageLoader(Context)}. */
    public static ImageLoader2 getLoader(Context context) {
        return imageLoader(context);
    }

    /** Loads on the calling thread (not the main thread). */
    public static ImageResult executeBlocking(ImageLoader2 loader, ImageRequest request) {
        return loader.execute(request);
    }
}
