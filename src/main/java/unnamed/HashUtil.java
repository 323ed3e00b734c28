package unnamed;

/** Helpers for building hash codes field by field. */
public final class HashUtil {
    private HashUtil() {
    }

    /** Adds the hash of value (0 for null) to hash and multiplies by the next factor. */
    public static int combine(int hash, Object value, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
