package unnamed;

import android.widget.LinearLayout;

/**
 * Holds one LinearLayout, set only in the constructor.
 */
public final class LayoutHolder {
    public final LinearLayout layout;

    public LayoutHolder(LinearLayout layout) {
        this.layout = layout;
    }
}
