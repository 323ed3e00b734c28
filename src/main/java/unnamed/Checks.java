package unnamed;

/**
 * Precondition and state checks, and the failures compiled Kotlin code raises for a lateinit
 * property that is read before it was set.
 */
public final class Checks {
    private Checks() {
    }

    /** Same as {@link #Intrinsics.throwUninitializedPropertyAccessException(String)}. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Fails with an IllegalStateException carrying the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Fails with an IllegalStateException unless the condition holds. */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Fails unless the state equals the expected one. */
    public static void checkState(boolean state, boolean expected) {
        if (state != expected) {
            throw new IllegalStateException();
        }
    }

    /** Fails with the message (when given) unless the condition holds. */
    public static void checkState(Object message, boolean condition) {
        if (!condition) {
            throw message == null ? new IllegalStateException() : new IllegalStateException(String.valueOf(message));
        }
    }

    /** Fails with the message unless the condition holds. */
    public static void checkStateWithMessage(String message, boolean condition) {
        checkState(message, condition);
    }

    /** Fails with an IllegalStateException unless the condition holds. */
    public static void check(boolean condition) {
        checkState(condition);
    }

    /** Fails with an IllegalArgumentException unless the condition holds. */
    public static void require(boolean condition) {
        checkArgument(condition);
    }

    /** Fails with an IllegalArgumentException unless the condition holds. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Fails with the formatted message ({@code %s} takes the argument) unless the condition holds. */
    public static void checkArgument(boolean condition, String template, Object arg) {
        if (!condition) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(arg)));
        }
    }

    /** Returns the value, failing with a NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Returns the value, failing with the message when it is null. */
    public static <T> T checkNotNullWithMessage(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Returns the value, failing with "name == null" when it is null. */
    public static <T> T notNull(String name, T value) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
        return value;
    }

    /** Fails unless 0 &lt;= from &lt;= to &lt;= size. */
    public static void checkPositionIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /** Fails unless the value is zero or more; returns it. */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** Fails unless the parallelism is at least one. */
    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    /** Fails when a rounding mode of UNNECESSARY meets a value that needs rounding. */
    public static void checkRoundingUnnecessary(boolean exact) {
        if (!exact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /** Rethrows a checked failure as an IllegalStateException. */
    public static void report(Throwable error) {
        throw new IllegalStateException(error);
    }
}
