package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Supplies a tab's icon and its style as an ImageRequest.
 */
public abstract class TabDescriptor {
    public abstract Drawable getIcon();

    public abstract ImageRequest getStyle();
}
