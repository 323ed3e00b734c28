/*
 * Argument and state checks that return their input on success and throw IndexOutOfBounds,
 * NullPointer, IllegalArgument or IllegalState exceptions on failure; checkIndex and
 * requireNonNull simply delegate.
 */
package unnamed;

/**
 * Index, null and state checks; each throws the usual exception when the check fails.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static int checkElementIndex(int index, int size) {
        // Valid indices run from 0 to size - 1, so an index equal to size fails, and every index
        // fails when size is 0.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return index;
    }

    public static int checkIndex(int index, int size) {
        return checkElementIndex(index, size);
    }

    /** start..end must lie within 0..size, start not after end. */
    public static void checkRange(int start, int end, int size) {
        // Bounds are checked before order: start 4, end 2, size 3 passes here and then fails below
        // with IllegalArgumentException, while start -1 fails here whatever end is.
        if (start < 0 || end > size) {
            throw new IndexOutOfBoundsException("startIndex: " + start + ", endIndex: " + end + ", size: " + size);
        }
        if (start > end) {
            throw new IllegalArgumentException("startIndex: " + start + " > endIndex: " + end);
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkState(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }

    /** message may be null. */
    public static void checkState(Object message, boolean ok) {
        if (!ok) {
            // A null message gives an exception with no message rather than the text null.
            throw message == null ? new IllegalStateException() : new IllegalStateException(String.valueOf(message));
        }
    }
}
