/*
 * Pairs a nanosecond clock with a map looked up both by class (quirks) and by Priority (backoff
 * settings). computeBackoff turns an attempt number and a target time into a retry delay.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
    public final TimeSource3 clock;
    public final HashMap values;

    public SchedulerConfig(TimeSource3 timeSource3, HashMap hashMap) {
        this.clock = timeSource3;
        this.values = hashMap;
    }

    /** Device quirks role: the quirk of the given class this device has, or null. */
    public final Object getQuirk(Class type) {
        return this.values.get(type);
    }

    public final long computeBackoff(Priority priority, long j, int i) {
        // j is a target time on the clock; jNowNanos is how far that lies ahead of now, and the
        // delay is never below it.
        long jNowNanos = j - this.clock.nowNanos();
        // A Priority missing from the map yields null here, so every priority passed in must have
        // a BackoffConfig entry.
        BackoffConfig backoffConfig = (BackoffConfig) this.values.get(priority);
        long delta = backoffConfig.delta;
        int attempt = i - 1;
        // The base is delta, but at least 2, so the logarithm below never sees a base of 0 or 1.
        long base = delta > 1 ? delta : 2;
        // The extra factor is ln(10000)/ln(base*attempt), floored at 1. With delta 100 and attempt
        // 2 it is ln 10000/ln 200 ≈ 1.74. For the first attempt the log of 0 is -infinity, the
        // ratio becomes -0.0, and the factor falls back to 1.
        double factor = Math.max(1.0d, Math.log(10000.0d) / Math.log(base * attempt));
        // The delay is 3^attempt * delta * factor, raised to the time until j, then capped at
        // maxDelay. For delta 100 and i 3: 9 * 100 * 1.738 ≈ 1564.
        return Math.min(Math.max((long) (Math.pow(3.0d, attempt) * delta * factor), jNowNanos), backoffConfig.maxDelay);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
        return this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values);
    }

    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
