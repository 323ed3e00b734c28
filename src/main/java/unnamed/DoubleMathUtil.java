/*
 * Bit-level helpers for doubles: an integer test, a power-of-two test on the significand, and a
 * base-two logarithm rounded up. log2 relies on isPowerOfTwo to decide whether to round.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleMathUtil {
    public static final int ZERO = 0;

    static {
        Math.log(2.0D);
    }

    public static boolean isMathematicalInteger(double x) {
        // Zero counts as an integer; otherwise the value is whole when the significand bits below
        // its lowest set bit leave no set bits after the binary point, which holds when that bit
        // count does not exceed the exponent.
        return DoubleBits.isFinite(x) && (x == 0.0D || 52 - Long.numberOfTrailingZeros(DoubleBits.getSignificand(x)) <= Math.getExponent(x));
    }

    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0D && DoubleBits.isFinite(x)) {
            long tempLong = DoubleBits.getSignificand(x);
            return (tempLong & tempLong - 1L) == 0L;
        } else {
            return false;
        }
    }

    public static int log2(double x) {
        // The mode is fixed at CEILING, so only that case runs: the exponent is raised by one
        // unless x is a power of two, so 5.0, whose exponent is 2, gives 3.
        RoundingMode mode = RoundingMode.CEILING;
        StateChecks.requireArgument("x must be positive and finite", x > 0.0D && DoubleBits.isFinite(x));

        int exponent = Math.getExponent(x);
        // Normal numbers are handled directly; subnormals are scaled up by 2^52 first.
        if (Math.getExponent(x) >= -1022) {
            boolean increment;
            switch(mode) {
                case UNNECESSARY:
                    Checks.checkRoundingUnnecessary(isPowerOfTwo(x));
                case FLOOR:
                    increment = false;
                    break;
                case CEILING:
                    increment = !isPowerOfTwo(x);
                    break;
                case DOWN:
                    increment = exponent < 0 & !isPowerOfTwo(x);
                    break;
                case UP:
                    increment = exponent >= 0 & !isPowerOfTwo(x);
                    break;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN:
                    double xScaled = Double.longBitsToDouble(Double.doubleToRawLongBits(x) & 4503599627370495L | 4607182418800017408L);
                    increment = xScaled * xScaled > 2.0D;
                    break;
                default:
                    throw new AssertionError();
            }

            return increment ? exponent + 1 : exponent;
        } else {
            // The recursive call sees a normal value, so its result minus 52 is the logarithm of
            // the original x.
            x *= Math.pow(2.0D, 52.0D);
            exponent = log2(x);
            return exponent - 52;
        }
    }
}
