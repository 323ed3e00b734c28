package unnamed;

import android.os.StrictMode;

/**
 * Settings applied to a worker thread before it runs its command: the process thread priority
 * and, when set, a StrictMode thread policy.
 */
public final class ThreadConfig2 {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig2(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
