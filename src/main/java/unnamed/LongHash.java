package unnamed;

/**
 * Hash of a long value: its two halves xor-ed (as Long.hashCode).
 */
public final class LongHash {
    private LongHash() {
    }

    public static int hash(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
