/*
 * Static guards that throw when a value is null or a lateinit property is read unset, plus
 * null-aware equality.
 */
package unnamed;

/** Null and lateinit checks used by generated code. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws for a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /**
     * Two nulls are equal, a null first argument never equals a non-null one, and otherwise
     * a.equals(b) decides.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Only tests for null; the argument's type is not checked.
     */
    public static void checkContext(Object context) {
        checkNotNull(context);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
