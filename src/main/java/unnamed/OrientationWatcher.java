package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the device's orientation for the live renderer: the helper keeps the last orientation,
 * rounded to 0, 90, 180 or 270 degrees (-1 while unknown).
 */
public final class OrientationWatcher extends OrientationEventListener {
    public final ComplexColor helper;

    public OrientationWatcher(Context context, ComplexColor helper) {
        super(context);
        this.helper = helper;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        this.helper.lastOrientation = ((orientation + 45) / 90 % 4) * 90;
    }
}
