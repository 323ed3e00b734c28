package unnamed;

/**
 * One piece of a larger whole, in one of three roles:
 * <ul>
 * <li>a run of bytes in a buffer's segment chain: data[pos..limit) is readable, data[limit..]
 * free; shared segments are never written or pooled (SegmentPool, CoroutineDelegate);</li>
 * <li>a time range of a logged record, startMs to endMs (SegmentEncoder);</li>
 * <li>a cached span of a file, length bytes from position, length -1 for open-ended (ChunkIndex).</li>
 * </ul>
 */
public final class Segment {
    /** Bytes in a pooled segment. */
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public Segment next;
    public Segment prev;

    public long startMs;
    public long endMs;

    public long position;
    public long length;

    /** An empty, writable segment of {@link #SIZE} bytes. */
    public Segment() {
        this(new byte[SIZE], 0, 0, false, true);
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /** Readable bytes in this segment. */
    public int size() {
        return limit - pos;
    }

    /**
     * Unlinks this segment from its circular chain and returns the segment after it, or null when
     * it was the only one.
     */
    public Segment pop() {
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }
}
