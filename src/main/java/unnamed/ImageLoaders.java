package unnamed;

/**
 * Holds the app's shared image loader. The application publishes it at start, under this class's
 * lock.
 */
public final class ImageLoaders {
    public static ImageLoader2 imageLoader;

    private ImageLoaders() {
    }
}
