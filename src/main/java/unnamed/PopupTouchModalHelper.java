/*
 * Static helper that sets whether a PopupWindow is touch modal.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupTouchModalHelper {
    public static void setPopupTouchModal(PopupWindow popupWindow, boolean z) {
        popupWindow.setTouchModal(z);
    }
}
