package unnamed;

/** Short texts with numbers in them, for menu details such as "120° · tolerance 40%". */
public final class NumberText {
    private NumberText() {
    }

    /** prefix + first + middle + second + suffix. */
    public static String twoNumbers(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /** prefix + value + suffix. */
    public static String numberBetween(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** A whole value without decimals ("50"), any other with one ("12.5"). */
    public static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
