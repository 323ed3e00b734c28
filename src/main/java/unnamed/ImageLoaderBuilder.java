package unnamed;

import android.content.Context;

import java.util.Collections;

/**
 * Collects the settings of an image loader; build() makes the loader.
 */
public final class ImageLoaderBuilder {
    public final Context context;
    /** Option bits handed to the loader as they are. */
    public final int options;
    public ImageComponents components = new ImageComponents(Collections.emptyList(), Collections.emptyList(),
            Collections.emptyList(), Collections.emptyList(), Collections.emptyList());

    public ImageLoaderBuilder(Context context, int options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public final ImageLoader2 build() {
        return new ImageLoader2(this.context, this.components, this.options);
    }
}
