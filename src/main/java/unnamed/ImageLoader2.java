package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's image loader: fetches a request's data (web URL, content or file Uri, file, path,
 * drawable resource, bitmap), decodes it with the first of its decoders that reads it, and shows
 * it in the request's ImageView, with the placeholder until then.
 */
public final class ImageLoader2 {
    public final Context context;
    public final ImageComponents components;
    public final int options;
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The latest request of each view, so a slow earlier load doesn't overwrite a newer one. */
    public final Map<ImageView, ImageRequest> latest = new WeakHashMap<>();
    /** The memory cache of decoded bitmaps, made on first use. */
    public final LazyValue memoryCacheLazy;

    public ImageLoader2(Context context, ImageComponents components, int options) {
        this.context = context;
        this.components = components;
        this.options = options;
        this.memoryCacheLazy = new LazyValue(() -> new MemoryCacheHolder(context));
    }

    /** The app's loader. */
    public static ImageLoader2 get(Context context) {
        return ImageLoaders.imageLoader(context);
    }

    /** Same as {@link #get(Context)}. */
    public static ImageLoader2 forContext(Context context) {
        return ImageLoaders.imageLoader(context);
    }

    /** Loads in the background and shows the image in the request's ImageView. Call on the main thread. */
    public final void enqueue(ImageRequest request) {
        ImageView view = request.target instanceof ImageView ? (ImageView) request.target : null;
        if (view != null) {
            this.latest.put(view, request);
            if (request.placeholderResId != 0) {
                view.setImageResource(request.placeholderResId);
            }
        }
        // The view's size is read here on the main thread (0 before its first layout), not while it is laid out.
        int width = view != null && request.width <= 0 ? view.getWidth() : request.width;
        int height = view != null && request.width <= 0 ? view.getHeight() : request.height;
        this.executor.execute(() -> {
            ImageResult result = execute(request, width, height);
            if (request.listener instanceof RequestListener) {
                // The request's listener hears the outcome on the main thread, after the view has it.
                RequestListener listener = (RequestListener) request.listener;
                this.mainHandler.post(() -> {
                    if (result.drawable != null) {
                        listener.onSuccess(new SuccessResult(result.drawable, request, null, null, null, false, false));
                    } else {
                        listener.onError();
                    }
                });
            } else if (request.listener instanceof Tracker) {
                // A Tracker (TypedDelegate) hears it as showImage, or hideView when nothing came.
                Tracker tracker = (Tracker) request.listener;
                this.mainHandler.post(() -> {
                    if (result.drawable != null) {
                        tracker.showImage(new SuccessResult(result.drawable, request, null, null, null, false, false));
                    } else {
                        tracker.hideView();
                    }
                });
            }
            if (view != null && result.drawable != null) {
                this.mainHandler.post(() -> {
                    if (this.latest.get(view) == request) {
                        view.setImageDrawable(result.drawable);
                    }
                });
            } else if (request.target instanceof DrawableTarget) {
                // Other targets get the result (or the failure) on the main thread.
                DrawableTarget target = (DrawableTarget) request.target;
                this.mainHandler.post(() -> {
                    if (result.drawable != null) {
                        target.onLoadSucceeded(result.drawable);
                    } else {
                        target.onLoadFailed(null);
                    }
                });
            }
        });
    }

    /** Same as {@link #enqueue(ImageRequest)}. */
    public final void load(ImageRequest request) {
        enqueue(request);
    }

    /** Suspending execute, re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public static Object execute(ImageLoader2 loader, ImageRequest request, int flags, SuspendingRenderer continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** Loads on the calling thread (not the main thread) and returns the result. */
    public final ImageResult execute(ImageRequest request) {
        int width = request.width;
        int height = request.height;
        if (width <= 0 && request.target instanceof ImageView) {
            width = ((ImageView) request.target).getWidth();
            height = ((ImageView) request.target).getHeight();
        }
        return execute(request, width, height);
    }

    /** Loads on the calling thread, sampled for width × height (full size when either is 0). */
    final ImageResult execute(ImageRequest request, int width, int height) {
        try {
            Object data = request.data;
            if (data instanceof Drawable) {
                return new ImageResult((Drawable) data, null);
            }
            if (data instanceof Bitmap) {
                return new ImageResult(new BitmapDrawable(request.context.getResources(), (Bitmap) data), null);
            }
            if (data instanceof Integer) {
                return new ImageResult(request.context.getDrawable((Integer) data), null);
            }
            byte[] bytes = fetch(request.context, data);
            for (Object decoder : this.components.decoders) {
                Drawable drawable = ((ImageBytesDecoder) decoder).decode(request.context, bytes, width, height);
                if (drawable != null) {
                    return new ImageResult(drawable, null);
                }
            }
            // No decoder read it: still images go through BitmapFactory.
            Drawable drawable = new LegacyImageDecoder().decode(request.context, bytes, width, height);
            return new ImageResult(drawable, drawable == null ? new IOException("Not an image: " + data) : null);
        } catch (Throwable e) {
            return new ImageResult(null, e);
        }
    }

    /** The bytes of a URL string, Uri, File or file path. */
    static byte[] fetch(Context context, Object data) throws IOException {
        if (data instanceof File) {
            return read(new FileInputStream((File) data));
        }
        Uri uri = data instanceof Uri ? (Uri) data : data instanceof String ? Uri.parse((String) data) : null;
        if (uri == null) {
            throw new IOException("Can't load " + data);
        }
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Images of the app's own host may need the signed-in session.
            String cookie = CookieManager.getInstance().getCookie(uri.toString());
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
                }
                return read(connection.getInputStream());
            } finally {
                connection.disconnect();
            }
        }
        if (scheme == null) {
            return read(new FileInputStream(uri.toString()));
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Can't open " + uri);
        }
        return read(in);
    }

    static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
