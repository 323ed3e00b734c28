/*
 * Static wrappers that pass an epicenter rectangle or a clip-to-screen setting straight to a
 * PopupWindow.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static void setEpicenterBounds(PopupWindow window, Rect rect) {
        window.setEpicenterBounds(rect);
    }

    public static void setIsClippedToScreen(PopupWindow window, boolean z) {
        window.setIsClippedToScreen(z);
    }
}
