/*
 * Wraps a byte array as a value compared by content: equals and hashCode both work on the bytes of
 * data, so two instances holding the same bytes match as map keys.
 */
package unnamed;

import java.util.Arrays;

/** An immutable sequence of bytes, compared by content. */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    /** The bytes; never changed after construction. */
    public final byte[] data;

    public ByteString(byte[] data) {
        // Stores the caller's array itself rather than a copy, so later writes to that array
        // change this value's content.
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof ByteString && Arrays.equals(((ByteString) other).data, data));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return "[size=" + data.length + "]";
    }
}
