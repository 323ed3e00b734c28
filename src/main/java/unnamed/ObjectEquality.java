package unnamed;

/**
 * Null-safe equality: two nulls are equal, a null never equals a non-null, otherwise equals decides.
 */
public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** Same as {@link #areEqual}. */
    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }
}
