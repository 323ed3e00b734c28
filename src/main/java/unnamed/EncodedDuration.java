package unnamed;

public abstract class EncodedDuration implements Comparable {
    public static final LockObject serializer;
    public static final long INFINITE;
    public static final long NEG_INFINITE;

    /**
     * Combines a millisecond value and a nanosecond value into an encoded duration.
     */
    public static final long addDurations(final long millis, final long nanos) {
        final long nanosAsMillis = nanos / 1000000L;
        final long totalMillis = DurationCodec.add(millis, nanosAsMillis);
        // Keeps totalMillis * 1000000 within about ±2^62, the range the nanosecond form can hold.
        if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
            int state = DurationSupport.state;
            // Small enough to be stored as nanoseconds, shifted left by one bit.
            return totalMillis * 1000000L + (nanos - nanosAsMillis * 1000000L) << 1;
        }
        return DurationCodec.fromMillis(totalMillis);
    }
    
    static {
        serializer = new LockObject(11);
        // 4611686018427387903 is 2^62 - 1.
        INFINITE = DurationCodec.fromMillis(4611686018427387903L);
        NEG_INFINITE = DurationCodec.fromMillis(-4611686018427387903L);
    }
}
