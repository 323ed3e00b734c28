/*
 * Static helpers that clamp int, long, float and double values to a closed range, build int
 * ranges, and round to int. The clamp and coerce variants all forward to the four clampX methods.
 */
package unnamed;

public abstract class MathUtils2 {

    /**
     * Throws if the range is empty; otherwise returns the nearest bound for an out-of-range value.
     * Example: clampInt(5, 0, 3) returns 3, and clampInt(-2, 0, 3) returns 0.
     */
    public static int clampInt(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        return value > maximumValue ? maximumValue : value;
    }

    public static long clampLong(long value, long minimumValue, long maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException(StringBuilderUtils.wrap(maximumValue, "Cannot coerce value to an empty range: maximum ",
                    " is less than minimum ").append(minimumValue).append('.').toString());
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        return value > maximumValue ? maximumValue : value;
    }

    public static float clampFloat(float value, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        }
        // A NaN value passes both comparisons, so it is returned unchanged.
        if (value < minimumValue) {
            return minimumValue;
        }
        return value > maximumValue ? maximumValue : value;
    }

    public static double clampDouble(double value, double minimumValue, double maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        return value > maximumValue ? maximumValue : value;
    }

    public static IntRange withStep(IntProgression progression, int step) {
        boolean positive = step > 0;
        Integer boxedStep = step;
        if (!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + '.');
        }
        int first = progression.first;
        int last = progression.last;
        // Keeps first and last and takes the direction from the original step. Example: a
        // progression with step -2 and step 3 gives step -3.
        int signedStep = progression.step <= 0 ? -step : step;
        return new IntRange(first, last, signedStep);
    }

    public static IntRange until(int from, int to) {
        // The end is exclusive. Integer.MIN_VALUE returns an empty range, because to - 1 would
        // overflow. Example: until(0, 3) covers 0 to 2.
        return to <= Integer.MIN_VALUE ? new IntRange(1, 0, 1) : new IntRange(from, to - 1, 1);
    }

    /** Same as {@link #until}: from inclusive, to exclusive. */
    public static IntRange range(int from, int to) {
        return until(from, to);
    }

    /** value limited to [min, max]. */
    public static float clamp(float value, float min, float max) {
        return clampFloat(value, min, max);
    }

    /** value limited to [min, max]. */
    public static int clamp(int value, int min, int max) {
        return clampInt(value, min, max);
    }

    public static float coerceFloat(float value, float min, float max) {
        return clampFloat(value, min, max);
    }

    public static long coerceLong(long value, long min, long max) {
        return clampLong(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return clampInt(value, min, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return clampFloat(value, min, max);
    }

    /** Rounds half up; NaN cannot be rounded. */
    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Values beyond the int range saturate to Integer.MAX_VALUE or MIN_VALUE before the long
        // result of Math.round is cast. Example: 2.5 gives 3, and -2.5 gives -2.
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(value);
    }

    /** Rounds half up; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round(float) already saturates at the int bounds, so no explicit range check is
        // needed.
        return Math.round(value);
    }
}
