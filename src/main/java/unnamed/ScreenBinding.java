package unnamed;

import android.view.View;

/**
 * The views of a screen with a header over its content and a bottom bar: the bar is itself a
 * ScreenBinding whose bottomNav is the navigation view. Null where a screen has no such part.
 */
public final class ScreenBinding {
    public final View root;
    public View header;
    public ScreenBinding bottomBar;
    public View bottomNav;
    public View photoView;

    public ScreenBinding(View root) {
        this.root = root;
    }
}
