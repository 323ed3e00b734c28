/*
 * Layout-change listener whose kind code chooses its behaviour. The non-zero kind records the
 * view's on-screen position and visible window frame into a WindowPosition.
 */
package unnamed;

import android.view.View;

public final class ScreenPositionListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public ScreenPositionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6,
            int i7, int i8) {
        switch (this.kind) {
            case 0:
                throw null;
            default:
                // Every kind other than 0 treats the target as a WindowPosition; any other type
                // throws ClassCastException.
                final WindowPosition windowPosition = (WindowPosition) this.target;
                int[] iArr = new int[2];
                view.getLocationOnScreen(iArr);
                // Only the horizontal screen coordinate is kept.
                windowPosition.screenX = iArr[0];
                // Fills the existing visibleFrame in place, so that field must already hold an
                // object.
                view.getWindowVisibleDisplayFrame(windowPosition.visibleFrame);
                break;
        }
    }
}
