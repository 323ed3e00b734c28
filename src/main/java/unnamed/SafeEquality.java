package unnamed;

/** Equality that treats two nulls as equal. */
public final class SafeEquality {
    private SafeEquality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
