package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's media controller as its session callbacks and its cleanup see it: bound to the
 * looper of the thread that built it, and released once.
 */
public class SessionController {
    public final Handler applicationHandler;
    public boolean released;

    public SessionController(Looper applicationLooper) {
        this.applicationHandler = new Handler(applicationLooper);
    }

    /** Releases the controller; later calls do nothing. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        applicationHandler.removeCallbacksAndMessages(null);
    }
}
