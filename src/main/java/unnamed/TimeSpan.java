package unnamed;

/**
 * A duration kept as one long: the amount shifted left by one, with the low bit telling the unit
 * (0 nanoseconds, 1 milliseconds, used for spans too long for nanoseconds).
 */
public final class TimeSpan {
    public final long value;

    public TimeSpan(long value) {
        this.value = value;
    }

    /**
     * Compares two encoded durations: -1, 0 or 1. Values of one unit compare as plain longs; a
     * millisecond value is beyond every nanosecond value of the same sign.
     */
    public static int compare(long a, long b) {
        long bits = a ^ b;
        if (bits < 0 || (((int) bits) & 1) == 0) {
            return Long.compare(a, b);
        }
        int r = (((int) a) & 1) - (((int) b) & 1);
        return a < 0 ? -r : r;
    }
}
