package unnamed;

/** Null-safe equality. */
public final class Equality {
    /** Equality that treats two nulls as equal. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

}
