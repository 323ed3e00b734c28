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

    /** The controller's listeners; dispatch hands an event (e.g. a session's custom command) to each. */
    public final Listeners listeners = new Listeners();

    public static final class Listeners {
        public final java.util.concurrent.CopyOnWriteArrayList<ResultListener> all = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void dispatch(Object event) {
            for (ResultListener listener : all) {
                listener.onResult(event);
            }
        }
    }
}
