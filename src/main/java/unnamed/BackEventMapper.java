/*
 * Copies a platform back gesture into a NavigationEvent and adds the frame time only where the
 * platform can report it.
 */
package unnamed;

import android.os.Build;
import android.window.BackEvent;

public abstract class BackEventMapper {
    public static final NavigationEvent convert(BackEvent backEvent) {
        long timeMillis;
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        // Below API 36 the time is 0, and at 36 or above a failed reflective call also gives 0, so
        // the two cases look the same.
        if (Build.VERSION.SDK_INT >= 36) {
            // Looked up by name: the SDK this builds against (35) doesn't declare it.
            long frameTime;
            try {
                frameTime = (Long) backEvent.getClass().getMethod("getFrameTimeMillis").invoke(backEvent);
            } catch (ReflectiveOperationException e) {
                frameTime = 0;
            }
            timeMillis = frameTime;
        } else {
            timeMillis = 0;
        }
        // The constructor takes progress first, then touch position, edge and time, which is not
        // the order they are read in.
        return new NavigationEvent(progress, touchX, touchY, swipeEdge, timeMillis);
    }
}
