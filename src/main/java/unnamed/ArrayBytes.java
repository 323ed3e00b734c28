package unnamed;

/** Immutable bytes held in an array, read by index. */
public class ArrayBytes {
    public final byte[] bytes;

    public ArrayBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Checks that start..end lies within size; returns the range's length. */
    public static int checkRange(int start, int end, int size) {
        Preconditions2.checkRange(start, end, size);
        return end - start;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    /** The byte at index, unchecked. */
    public byte internalByteAt(int index) {
        return bytes[index];
    }

    public int size() {
        return bytes.length;
    }
}
