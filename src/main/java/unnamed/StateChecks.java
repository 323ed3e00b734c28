/*
 * Static precondition helpers split by exception type: checkState, check and throwIllegalState
 * throw IllegalStateException, while checkArgument, requireArgument, checkCondition and
 * checkArgumentValue throw IllegalArgumentException. Several methods only delegate, so changing a
 * base method changes its aliases too.
 */
package unnamed;

/** Argument and state preconditions: each throws when its condition does not hold. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * In every two-argument check here the message comes first and the condition second.
     */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Same as checkState(condition): throws IllegalStateException, despite the generic name.
     */
    public static void check(boolean condition) {
        checkState(condition);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireArgument(String message, boolean condition) {
        checkArgument(message, condition);
    }

    /**
     * Same as checkArgument(condition), so it throws IllegalArgumentException.
     */
    public static void checkCondition(boolean condition) {
        checkArgument(condition);
    }

    /** Throws IllegalArgumentException with the template filled in with the value. */
    public static void checkArgumentValue(int value, String template, boolean condition) {
        // The template "size %d" with value 5 gives the message "size 5"; formatting runs only on
        // failure.
        if (!condition) {
            throw new IllegalArgumentException(String.format(template, value));
        }
    }

    /**
     * Always throws, with no message.
     */
    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

}
