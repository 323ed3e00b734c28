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
}
