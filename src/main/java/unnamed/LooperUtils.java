package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Looper helpers for code that may run on any thread. */
public final class LooperUtils {
    private LooperUtils() {
    }

    /** The calling thread's looper, or the main looper when the thread has none. */
    public static Looper currentOrMainLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** Runs task now when called on handler's thread, else posts it there. */
    public static boolean postOrRun(Handler handler, Runnable task) {
        if (handler.getLooper() == Looper.myLooper()) {
            task.run();
            return true;
        }
        return handler.post(task);
    }
}
