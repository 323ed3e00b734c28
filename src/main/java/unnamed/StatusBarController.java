/*
 * Wraps one window's insets controller, made once from the window and its decor view, and reads or
 * sets the light appearance of the status and navigation bars.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/** Sets whether a window's system bars draw dark icons (a light bar appearance). */
public class StatusBarController {
    public final WindowInsetsControllerCompat controller;

    public StatusBarController(Window window) {
        this.controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    public boolean isLightStatusBar() {
        return controller.isAppearanceLightStatusBars();
    }

    /**
     * true asks for dark status bar icons; false for light ones.
     */
    public void setLightStatusBar(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    public void setLightNavigationBar(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }
}
