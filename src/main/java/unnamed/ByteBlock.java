package unnamed;

/** An immutable run of bytes. */
public final class ByteBlock {
    public static final ByteBlock EMPTY = new ByteBlock(new byte[0]);

    public final byte[] data;

    public ByteBlock(byte[] data) {
        this.data = data;
    }
}
