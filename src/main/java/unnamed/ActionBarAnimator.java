/*
 * Runs one of two slide animations on the layout's p0 view: mode 0 moves it to translationY 0, and
 * any other mode moves it up by its own height. Each run first calls h() on the layout, then
 * stores the new animator in I0 with J0 as its listener.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimator implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout layout;

    public ActionBarAnimator(ActionBarOverlayLayout actionBarOverlayLayout, int mode) {
        this.mode = mode;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ActionBarOverlayLayout layout = this.layout;
        switch (i) {
            case 0:
                // slide the action bar back into view
                layout.h();
                layout.I0 = layout.p0.animate().translationY(0.0f).setListener(layout.J0);
                return;
            default:
                // slide the action bar up out of view
                layout.h();
                // The height is read when run() executes. A 56-pixel view goes to -56, while a
                // view not yet laid out has height 0 and does not move.
                layout.I0 = layout.p0.animate().translationY(-layout.p0.getHeight()).setListener(layout.J0);
                return;
        }
    }
}
