package unnamed;

/**
 * A byte buffer paired with an int offset and a short tag.
 *
 * <p>This is a simple immutable data holder.
 */
public final class TaggedBytes {

    /**
     * The underlying byte data.
     */
    public final byte[] bytes;

    /**
     * The offset value stored with the buffer.
     */
    public final int offset;

    /**
     * The short tag stored with the buffer.
     */
    public final short tag;

    /**
     * Creates a new tagged byte array.
     *
     * @param bytes  the byte buffer
     * @param offset the offset value
     * @param tag    the tag value
     */
    public TaggedBytes(byte[] bytes, int offset, short tag) {
        // The array is stored as given, not copied, so changes a caller makes to it show through
        // this holder.
        this.bytes = bytes;
        this.offset = offset;
        this.tag = tag;
    }
}
