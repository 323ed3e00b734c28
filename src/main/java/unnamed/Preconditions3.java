package unnamed;

public final class Preconditions3 {
    /**
     * Always throws. i only sizes the StringBuilder; i2 is the size reported.
     */
    public static void requireSerializedSize(int i, int i2) {
        throw new IllegalStateException(new StringBuilder(i).append((Object) "serialized size must be non-negative, was ").append(i2).toString());
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    /** Throws an IllegalArgumentException for a null or empty string and returns it otherwise. */
    public static String checkNotEmpty(String str) {
        if (str == null || str.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return str;
    }

    /** Throws a NullPointerException for a null reference and returns it otherwise. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
