package unnamed;

import android.content.Context;

/**
 * The app's image loader: loads images through its components.
 */
public final class ImageLoader2 {
    public final Context context;
    public final ImageComponents components;
    public final int options;

    public ImageLoader2(Context context, ImageComponents components, int options) {
        this.context = context;
        this.components = components;
        this.options = options;
    }
}
