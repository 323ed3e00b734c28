package unnamed;

/**
 * Bit-level facts about doubles.
 */
public final class DoubleBits {
    private static final long SIGNIFICAND_MASK = 0x000FFFFFFFFFFFFFL;
    private static final long IMPLICIT_BIT = 0x0010000000000000L;

    private DoubleBits() {
    }

    /** False for NaN and the infinities. */
    public static boolean isFinite(double d) {
        return Math.getExponent(d) <= Double.MAX_EXPONENT;
    }

    /**
     * The significand of a finite d as a long, with the implicit leading bit added for normal
     * numbers.
     */
    public static long getSignificand(double d) {
        if (!isFinite(d)) {
            throw new IllegalArgumentException("not a normal value");
        }
        int exponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d) & SIGNIFICAND_MASK;
        return exponent == Double.MIN_EXPONENT - 1 ? bits << 1 : bits | IMPLICIT_BIT;
    }
}
