package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Holds one LinearLayout, set only in the constructor; or, as a row's binding, its FrameLayout
 * root. kind is the root view in both roles.
 */
public final class LayoutHolder {
    public final LinearLayout layout;
    public final View kind;
    /** Photo viewer role: the back button and the title, kept clear of the status bar. */
    public View backButton;
    public View titleView;

    public LayoutHolder(LinearLayout layout) {
        this.layout = layout;
        this.kind = layout;
    }

    /** A row binding whose root is a FrameLayout. */
    public LayoutHolder(FrameLayout root) {
        this.layout = null;
        this.kind = root;
    }
}
