package unnamed;

import java.util.concurrent.TimeUnit;

/** Duration checks for client settings. */
public final class Durations {
    private Durations() {
    }

    /**
     * Returns duration in milliseconds. Fails when it is negative, too large for an int, or
     * rounds down to 0 from a positive value.
     */
    public static long checkDuration(String name, long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalStateException(name + " < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException(name + " too small.");
        }
        return millis;
    }
}
