package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Edge-to-edge styling of a window: the window setup and the bar styling, empty unless a subclass
 * for the running API level overrides them.
 */
public abstract class BaseWindowStyler extends SystemBarStyler {
    /** Adjusts the window's attributes (display cutout mode). */
    public void apply(Window window) {
    }

    /** Styles the system bars of window, with view the decor view. */
    public void apply(InsetsSnapshot statusBarStyle, InsetsSnapshot navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
    }

    @Override
    public void applyStyle(InsetsSnapshot statusBarStyle, InsetsSnapshot navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
        apply(statusBarStyle, navigationBarStyle, window, view, darkStatusBar, darkNavigationBar);
    }

    @Override
    public void onWindowSetup(Window window) {
        apply(window);
    }
}
