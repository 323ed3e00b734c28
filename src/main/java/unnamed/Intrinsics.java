package unnamed;

/**
 * Checks the compiled Kotlin code runs: null-safe equality, char comparison and the failures for
 * a lateinit property read before it was set or a null where none is allowed.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** Equality that treats two nulls as equal and a null and a value as different. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Compares two chars (or char codes): negative, zero or positive. */
    public static int compare(int first, int second) {
        return first - second;
    }

    /** Fails for a lateinit property read before it was set. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Same as {@link #throwUninitializedPropertyAccessException(String)}. */
    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /** Fails with a NullPointerException when the value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Fails when a parameter that may not be null is null. */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
