package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The engagement timer: counts time from its last reset, and runs its task (run()) once a
 * scheduled delay has passed unless it was cancelled first.
 */
public abstract class Timer implements Runnable {
    public long startedAt = SystemClock.elapsedRealtime();
    private Handler handler;

    public void reset() {
        startedAt = SystemClock.elapsedRealtime();
    }

    /** Runs the task after delayMs, replacing a run scheduled before. */
    public void schedule(long delayMs) {
        cancel();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(this, delayMs);
    }

    /** Drops a scheduled run. */
    public void cancel() {
        if (handler != null) {
            handler.removeCallbacks(this);
        }
    }
}
