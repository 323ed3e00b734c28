package unnamed;

/** Number labels. */
public final class IntText {
    private IntText() {
    }

    /** prefix, the number, suffix: wrap(25, "L ", "%") is "L 25%". */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
