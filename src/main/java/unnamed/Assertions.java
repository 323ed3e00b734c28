package unnamed;

/** Argument, state and index checks. */
public final class Assertions {
    /** Fails with an IllegalArgumentException unless the condition holds. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Fails with the message unless the condition holds. */
    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Fails with the message unless the condition holds. */
    public static void checkArgument(Object message, boolean condition) {
        checkArgument(condition, message);
    }

    /** Fails with the formatted message ({@code %s} takes the argument) unless the condition holds. */
    public static void checkArgument(boolean condition, String template, Object arg) {
        if (!condition) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(arg)));
        }
    }

    /** Same as {@link #checkArgument(boolean, String, Object)}. */
    public static void checkArgumentWithMessage(boolean condition, String template, Object arg) {
        checkArgument(condition, template, arg);
    }

    /** Same as {@link #checkArgument(boolean, Object)}. */
    public static void checkArgumentWithMessage(boolean condition, Object message) {
        checkArgument(condition, message);
    }

    /** Fails with an IllegalStateException unless the condition holds. */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Fails with the message unless the condition holds. */
    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** Fails with the formatted message ({@code %s} takes the argument) unless the condition holds. */
    public static void checkState(boolean condition, String template, Object arg) {
        if (!condition) {
            throw new IllegalStateException(template.replace("%s", String.valueOf(arg)));
        }
    }

    /** Same as {@link #checkState(boolean)}. */
    public static void requireState(boolean condition) {
        checkState(condition);
    }

    /** Same as {@link #checkState(boolean)}. */
    public static void check(boolean condition) {
        checkState(condition);
    }

    /** Fails with the message unless the condition holds. */
    public static void check(Object message, boolean condition) {
        checkState(condition, message);
    }

    /** Returns the value, failing with a NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Returns the value, failing with the message when it is null. */
    public static <T> T checkNotNull(Object message, T value) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /** Same as {@link #Preconditions2.checkElementIndex(int, int)}. */
    public static int checkElementIndex(int index, int size) {
        return Preconditions2.checkElementIndex(index, size);
    }

    /** Fails unless 0 &lt;= index &lt;= size; returns the index. */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return index;
    }

    /** Fails unless 0 &lt;= from &lt;= to &lt;= size. */
    public static void checkPositionIndexes(int fromIndex, int toIndex, int size) {
        Checks.checkPositionIndexes(fromIndex, toIndex, size);
    }

}
