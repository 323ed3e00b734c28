/*
 * Base for system bar styling, where subclasses implement applyStyle and onWindowSetup does
 * nothing unless overridden.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class SystemBarStyler {
    public abstract void applyStyle(InsetsSnapshot insetsSnapshot, InsetsSnapshot insetsSnapshot2, Window window, View view, boolean isLight, boolean hasNavBar);

    public void onWindowSetup(Window window) {
    }
}
