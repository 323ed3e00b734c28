package unnamed;

/**
 * Bytes held in memory and read from the front: readInto copies without consuming, skip consumes.
 */
public final class SegmentBuffer {
    public final byte[] data;
    public int position;
    /** How many bytes are left to read. */
    public int size;

    public SegmentBuffer(byte[] data) {
        this.data = data;
        this.size = data.length;
    }

    /** Copies the next byteCount bytes into sink at offset, leaving them unread. */
    public final void readInto(byte[] sink, int offset, int byteCount) {
        RangeChecks.checkOffsetAndCount(size, 0L, byteCount);
        System.arraycopy(data, position, sink, offset, byteCount);
    }

    /** Drops the next byteCount bytes. */
    public final void skip(int byteCount) {
        RangeChecks.checkOffsetAndCount(size, 0L, byteCount);
        position += byteCount;
        size -= byteCount;
    }
}
