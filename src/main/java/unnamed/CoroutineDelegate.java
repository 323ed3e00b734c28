package unnamed;

import java.io.EOFException;
import java.io.UncheckedIOException;

/**
 * One class in two roles, picked by kind:
 * <ul>
 * <li>{@link #KIND_COLLECTOR}: a flow collector that sends every emitted value into a producer's
 * channel (built with {@link #CoroutineDelegate(ProducerSink)});</li>
 * <li>{@link #KIND_BUFFER}: a growable byte buffer, a chain of pooled {@link Segment}s read from
 * {@link #head} and written at the tail; also a {@link ByteSource} over its own bytes.</li>
 * </ul>
 */
public final class CoroutineDelegate extends ByteSource implements FlowCollector {
    public static final int KIND_COLLECTOR = 0;
    public static final int KIND_BUFFER = 1;

    public final int kind;
    /** Where emitted values go (collector role). */
    public final ProducerSink collector;
    /** First segment of the circular chain, null when empty (buffer role). */
    public Segment head;
    /** Bytes held (buffer role). */
    public long size;

    /** An empty byte buffer. */
    public CoroutineDelegate() {
        super();
        this.kind = KIND_BUFFER;
        this.collector = null;
        this.buffer = this;
    }

    /** A collector sending each value to collector. */
    public CoroutineDelegate(ProducerSink collector) {
        super();
        this.kind = KIND_COLLECTOR;
        this.collector = collector;
    }

    /** Sends value to the channel; returns the suspension marker while send waits. */
    @Override
    public Object emit(Object value, Continuation continuation) {
        return collector.send(value, continuation);
    }

    /**
     * The tail segment with room for at least minCapacity more bytes, appending a new pooled
     * segment when the tail is full or shared. Write at its limit, then advance limit and size.
     */
    public Segment claimWritable(int minCapacity) {
        if (minCapacity < 1 || minCapacity > Segment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity: " + minCapacity);
        }
        if (head == null) {
            Segment first = SegmentPool.take();
            first.next = first;
            first.prev = first;
            head = first;
            return first;
        }
        Segment tail = head.prev;
        if (tail.limit + minCapacity > Segment.SIZE || !tail.owner || tail.shared) {
            Segment added = SegmentPool.take();
            added.prev = tail;
            added.next = head;
            tail.next = added;
            head.prev = added;
            return added;
        }
        return tail;
    }

    /** Unlinks the tail segment and returns it to the pool when it holds no bytes. */
    public void release() {
        Segment tail = head == null ? null : head.prev;
        if (tail == null || tail.size() != 0) {
            return;
        }
        head = tail == head ? null : head;
        tail.pop();
        SegmentPool.recycle(tail);
    }

    public void writeByte(byte b) {
        Segment tail = claimWritable(1);
        tail.data[tail.limit++] = b;
        size += 1;
    }

    /** Writes the two bytes of s, high byte first. */
    public void writeShort(short s) {
        Segment tail = claimWritable(2);
        tail.data[tail.limit++] = (byte) ((s >>> 8) & 0xFF);
        tail.data[tail.limit++] = (byte) (s & 0xFF);
        size += 2;
    }

    public void write(byte[] source, int offset, int byteCount) {
        if (offset < 0 || byteCount < 0 || offset + byteCount > source.length) {
            throw new IndexOutOfBoundsException("size=" + source.length + " offset=" + offset + " byteCount=" + byteCount);
        }
        int end = offset + byteCount;
        while (offset < end) {
            Segment tail = claimWritable(1);
            int n = Math.min(end - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, n);
            tail.limit += n;
            offset += n;
            size += n;
        }
    }

    /** Moves every byte of source to the end of this buffer, leaving source empty. */
    public void write(CoroutineDelegate source) {
        if (source == this) {
            throw new IllegalArgumentException("source == this");
        }
        while (source.head != null) {
            Segment s = source.head;
            write(s.data, s.pos, s.size());
            source.skip(s.size());
        }
    }

    /** Moves byteCount bytes of source into this buffer; fails when source can't give that many. */
    public void write(ByteSource source, long byteCount) {
        if (!source.request(byteCount)) {
            throw new IllegalArgumentException("source has fewer than " + byteCount + " bytes");
        }
        CoroutineDelegate from = source.buffer();
        while (byteCount > 0) {
            Segment s = from.head;
            int n = (int) Math.min(byteCount, s.size());
            write(s.data, s.pos, n);
            from.skip(n);
            byteCount -= n;
        }
    }

    /** Moves everything source can give into this buffer; returns the number of bytes moved. */
    public long writeAll(ByteSource source) {
        long total = 0;
        while (!source.exhausted()) {
            CoroutineDelegate from = source.buffer();
            total += from.size;
            write(from);
        }
        return total;
    }

    /** The byte at index, counted from the head. */
    public byte getByte(long index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("size=" + size + " index=" + index);
        }
        Segment s = head;
        while (index >= s.size()) {
            index -= s.size();
            s = s.next;
        }
        return s.data[s.pos + (int) index];
    }

    /** Drops byteCount bytes from the head, returning emptied segments to the pool. */
    public void skip(long byteCount) {
        if (byteCount > size) {
            throw new UncheckedIOException(new EOFException());
        }
        while (byteCount > 0) {
            Segment s = head;
            int n = (int) Math.min(byteCount, s.size());
            s.pos += n;
            size -= n;
            byteCount -= n;
            if (s.pos == s.limit) {
                if (s.next == s) {
                    head = null;
                } else {
                    head = s.next;
                    s.prev.next = s.next;
                    s.next.prev = s.prev;
                }
                s.next = null;
                s.prev = null;
                SegmentPool.recycle(s);
            }
        }
    }
}
