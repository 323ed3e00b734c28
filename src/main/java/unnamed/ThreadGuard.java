package unnamed;

import android.os.Looper;

/**
 * Checks that code runs on the main thread; also holds the "no value yet" marker of a flow
 * collector.
 */
public final class ThreadGuard {
    /** Marks a holder that has seen no value yet; never equal to a real value. */
    public static final Object NONE = new Object() {
        @Override
        public String toString() {
            return "NONE";
        }
    };

    /** Set on a thread only while a task handed to this guard runs there. */
    public final ThreadLocal flag = new ThreadLocal();

    private ThreadGuard() {
    }

    /** Throws IllegalStateException off the main thread. */
    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /** Same as {@link #checkMainThread}. */
    public static void check() {
        checkMainThread();
    }

    /** Same as {@link #checkMainThread}. */
    public static void enforce() {
        checkMainThread();
    }
}
