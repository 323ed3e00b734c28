/*
 * Abstract mutable record of an image's cache key, callback, loaded flag, dimensions and
 * placeholder drawable, with no behavior of its own.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public abstract class ImageSlot {
    public InsetsCompat cacheKey;
    public AudioCallbackExecutor callback;
    public boolean loaded;
    public int width;
    public int height;
    public ColorDrawable placeholder;
}
