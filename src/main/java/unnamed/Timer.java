package unnamed;

import android.os.SystemClock;

/**
 * The engagement timer: counts time from its last reset.
 */
public final class Timer {
    public long startedAt = SystemClock.elapsedRealtime();

    public void reset() {
        startedAt = SystemClock.elapsedRealtime();
    }
}
