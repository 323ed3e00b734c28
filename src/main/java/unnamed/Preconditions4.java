package unnamed;

/**
 * Argument checks for collection sizes.
 */
public final class Preconditions4 {
    private Preconditions4() {
    }

    /** Returns value; throws IllegalArgumentException naming it when it is negative. */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
