package unnamed;

import android.os.SystemClock;

/**
 * The two system clocks in microseconds: uptime (stops in deep sleep) and realtime (counts it).
 */
public interface TimebaseSource {
    /** The device's clocks. */
    TimebaseSource SYSTEM = new TimebaseSource() {
    };

    default long getUptimeUs() {
        return SystemClock.uptimeMillis() * 1000L;
    }

    default long getRealtimeUs() {
        return SystemClock.elapsedRealtimeNanos() / 1000L;
    }
}
