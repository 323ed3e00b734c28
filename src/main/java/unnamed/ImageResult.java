package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The outcome of one image load: the drawable, or the error when it failed.
 */
public final class ImageResult {
    public final Drawable drawable;
    public final Throwable error;

    public ImageResult(Drawable drawable, Throwable error) {
        this.drawable = drawable;
        this.error = error;
    }

    /** The loaded drawable; null when the load failed. */
    public final Drawable getDrawable() {
        return this.drawable;
    }
}
