package unnamed;

/**
 * The long encoding of a duration kept in milliseconds: the value shifted left one bit with the
 * low bit set. Values are clamped to +-(2^62 - 1) ms, the ends standing for infinite.
 */
public final class DurationCodec {
    /** The largest millisecond value, 2^62 - 1. */
    public static final long MAX_MILLIS = 4611686018427387903L;

    private DurationCodec() {
    }

    /** The encoded duration of millis, clamped to the range. */
    public static long fromMillis(long millis) {
        long clamped = Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis));
        return (clamped << 1) + 1;
    }

    /** first + second in milliseconds, saturating at the ends of the range. */
    public static long add(long first, long second) {
        long sum = first + second;
        if (((first ^ sum) & (second ^ sum)) < 0) {
            return first < 0 ? -MAX_MILLIS : MAX_MILLIS;
        }
        return Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, sum));
    }
}
