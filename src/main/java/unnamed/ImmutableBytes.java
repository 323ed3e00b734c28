package unnamed;

import java.util.Arrays;

/**
 * An immutable run of bytes with value equality.
 */
public final class ImmutableBytes {
    public static final ImmutableBytes EMPTY = new ImmutableBytes(new byte[0]);

    /** Not copied: the creator hands over the array and must not change it afterwards. */
    public final byte[] data;

    /** The text these bytes were encoded from, kept when known. */
    public String utf8;

    public ImmutableBytes(byte[] data) {
        this.data = data;
    }

    public int size() {
        return this.data.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImmutableBytes && Arrays.equals(((ImmutableBytes) other).data, this.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.data);
    }
}
