package unnamed;

/** Narrowing conversions for ints. */
public final class IntCasts {
    private IntCasts() {
    }

    /** value clamped to the int range. */
    public static int saturatedCast(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
