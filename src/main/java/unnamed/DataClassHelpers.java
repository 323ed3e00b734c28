package unnamed;

/** Steps of a data-class hashCode: add a field's hash to the running hash, then multiply. */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /** (acc + hash of s, 0 for null) * mul. */
    public static int hashString(int acc, String s, int mul) {
        return (acc + (s == null ? 0 : s.hashCode())) * mul;
    }

    /** (acc + value) * mul. */
    public static int hashInt(int value, int acc, int mul) {
        return (acc + value) * mul;
    }
}
