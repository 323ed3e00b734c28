/*
 * Turns raw orientation degrees into a rotation value from 0 to 3, stores it in the shared
 * RotationMonitor and tells the monitor's listeners whenever it changes. The listener map is
 * copied under the monitor's lock, and the callbacks run on the copy after the lock is released.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.List;

public final class DisplayRotationListener extends OrientationEventListener {
    public final RotationMonitor state;

    public DisplayRotationListener(Context context, RotationMonitor monitor) {
        super(context);
        this.state = monitor;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int orientation) {
        int rotation;
        // -1 is OrientationEventListener's unknown orientation, reported when the device lies
        // flat, so the last rotation is kept.
        if (orientation == -1) {
            return;
        }
        RotationMonitor monitor = this.state;
        int current = monitor.rotation;
        // With no rotation known yet, the ranges meet at their edges with no gaps, so every angle
        // maps to a value; for example 100 degrees gives 3.
        if (current == -1) {
            if (orientation >= 0 && orientation < 45) {
                rotation = 0;
            } else if (45 <= orientation && orientation < 135) {
                rotation = 3;
            } else if (135 <= orientation && orientation < 225) {
                rotation = 2;
            } else if (225 <= orientation && orientation < 315) {
                rotation = 1;
            } else {
                rotation = 0;
            }
        } else if ((orientation < 0 || orientation >= 40) && (320 > orientation || orientation >= 360)) {
            // Once a rotation is known, the gaps between the ranges keep it from flickering at the borders.
            if (50 <= orientation && orientation < 130) {
                rotation = 3;
            } else if (140 <= orientation && orientation < 220) {
                rotation = 2;
            } else if (230 <= orientation && orientation < 310) {
                rotation = 1;
            } else {
                rotation = current;
            }
        } else {
            // Angles in [0, 40) or [320, 360) snap to 0. For example, with a current rotation of
            // 3, 135 degrees falls in the 130 to 140 gap and keeps 3, while 350 degrees becomes 0.
            rotation = 0;
        }
        RotationMonitor target = this.state;
        // An unchanged rotation returns early, so listeners are told only about real changes.
        if (target.rotation == rotation) {
            return;
        }
        target.rotation = rotation;
        List listeners;
        synchronized (target.lock) {
            // The copy lets callbacks add or remove listeners without changing the list being
            // looped over and without holding the lock.
            listeners = ListUtils.toList(target.listeners.values());
        }
        for (RotationListener listener : (List<RotationListener>) listeners) {
            listener.onRotationChanged(rotation);
        }
    }
}
