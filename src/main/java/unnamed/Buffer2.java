package unnamed;

import java.io.EOFException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

/**
 * A growable in-memory byte queue: writes append at the end, reads consume from the front. size is
 * the number of bytes not yet read. The bytes sit in a circular chain of pooled segments starting
 * at head (null when empty); a drained head segment goes back to SegmentPool. Integers are written
 * big-endian.
 */
public final class Buffer2 {
    public long size;
    /** Deque role: elements waiting in order. */
    public final ArrayDeque<Object> elements = new ArrayDeque<>();
    /** First segment of the chain, null when the buffer is empty. */
    public Segment head;

    /**
     * The tail segment with room for at least minimumCapacity more bytes, appending a pooled
     * segment when the tail is full or not ours to write. Write at its limit, then advance limit
     * and size.
     */
    public final Segment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > Segment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity: " + minimumCapacity);
        }
        if (this.head == null) {
            Segment first = SegmentPool.take();
            first.next = first;
            first.prev = first;
            this.head = first;
            return first;
        }
        Segment tail = this.head.prev;
        if (tail.limit + minimumCapacity > Segment.SIZE || !tail.owner || tail.shared) {
            Segment added = SegmentPool.take();
            added.prev = tail;
            added.next = this.head;
            tail.next = added;
            this.head.prev = added;
            return added;
        }
        return tail;
    }

    /** Unlinks and pools the head segment once it has no unread bytes left. */
    private void releaseHeadIfDrained() {
        Segment s = this.head;
        if (s.pos == s.limit) {
            this.head = s.pop();
            SegmentPool.recycle(s);
        }
    }

    public final Buffer2 write(byte[] source, int offset, int byteCount) {
        if (offset < 0 || byteCount < 0 || offset + byteCount > source.length) {
            throw new ArrayIndexOutOfBoundsException("size=" + source.length + " offset=" + offset + " byteCount=" + byteCount);
        }
        int end = offset + byteCount;
        while (offset < end) {
            Segment tail = writableSegment(1);
            int n = Math.min(end - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, n);
            tail.limit += n;
            offset += n;
            this.size += n;
        }
        return this;
    }

    public final Buffer2 writeInt(int value) {
        return write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value}, 0, 4);
    }

    public final Buffer2 writeUtf8(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return write(bytes, 0, bytes.length);
    }

    /** Moves every unread byte of source to the end of this buffer, leaving source empty. */
    public final long writeAll(Buffer2 source) {
        long moved = source.size;
        source.read(moved, this);
        return moved;
    }

    public final byte readByte() {
        if (this.size == 0L) {
            throw new IllegalStateException("buffer is empty");
        }
        Segment s = this.head;
        byte b = s.data[s.pos++];
        this.size--;
        releaseHeadIfDrained();
        return b;
    }

    /** Reads up to byteCount bytes of the head segment into sink; -1 when this buffer is empty. */
    public final int read(byte[] sink, int offset, int byteCount) {
        if (this.size == 0L) {
            return -1;
        }
        Segment s = this.head;
        int count = Math.min(byteCount, s.limit - s.pos);
        System.arraycopy(s.data, s.pos, sink, offset, count);
        s.pos += count;
        this.size -= count;
        releaseHeadIfDrained();
        return count;
    }

    public final byte[] readByteArray(long byteCount) {
        if (byteCount < 0 || byteCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        if (this.size < byteCount) {
            throw new UncheckedIOException(new EOFException());
        }
        byte[] out = new byte[(int) byteCount];
        int offset = 0;
        while (offset < out.length) {
            offset += read(out, offset, out.length - offset);
        }
        return out;
    }

    /** Reads the next byteCount unread bytes as a ByteString. */
    public final ByteString readByteString(long byteCount) {
        return new ByteString(readByteArray(byteCount));
    }

    /** Drops the next byteCount unread bytes. */
    public final void skip(long byteCount) {
        if (byteCount < 0 || byteCount > this.size) {
            throw new UncheckedIOException(new EOFException());
        }
        while (byteCount > 0) {
            Segment s = this.head;
            int n = (int) Math.min(byteCount, s.limit - s.pos);
            s.pos += n;
            this.size -= n;
            byteCount -= n;
            releaseHeadIfDrained();
        }
    }

    /** Index of the first b in [fromIndex, toIndex) of the unread bytes, or -1. */
    public final long indexOf(byte b, long fromIndex, long toIndex) {
        long end = Math.min(toIndex, this.size);
        long from = Math.max(fromIndex, 0L);
        Segment s = this.head;
        long segmentStart = 0L;
        while (s != null && from < end) {
            long segmentEnd = segmentStart + (s.limit - s.pos);
            for (long i = Math.max(from, segmentStart); i < Math.min(end, segmentEnd); i++) {
                if (s.data[s.pos + (int) (i - segmentStart)] == b) {
                    return i;
                }
            }
            segmentStart = segmentEnd;
            s = s.next == this.head ? null : s.next;
        }
        return -1L;
    }

    /** Whether the unread bytes from offset on start with bytes. */
    public final boolean rangeEquals(long offset, ByteString bytes) {
        if (offset < 0 || offset + bytes.data.length > this.size) {
            return false;
        }
        for (int i = 0; i < bytes.data.length; i++) {
            if (getByte(offset + i) != bytes.data[i]) {
                return false;
            }
        }
        return true;
    }

    /** Moves up to byteCount unread bytes to the end of sink; -1 when this buffer is empty. */
    public final long read(long byteCount, Buffer2 sink) {
        if (this.size == 0L) {
            return -1L;
        }
        long count = Math.min(byteCount, this.size);
        long left = count;
        while (left > 0) {
            Segment s = this.head;
            int n = (int) Math.min(left, s.limit - s.pos);
            sink.write(s.data, s.pos, n);
            s.pos += n;
            this.size -= n;
            left -= n;
            releaseHeadIfDrained();
        }
        return count;
    }

    /** Moves up to byteCount bytes from the front of source to the end of this buffer. */
    public final Buffer2 write(long byteCount, Buffer2 source) {
        source.read(byteCount, this);
        return this;
    }

    /** The unread byte at pos, without consuming it. */
    public final byte getByte(long pos) {
        if (pos < 0 || pos >= this.size) {
            throw new ArrayIndexOutOfBoundsException("size=" + this.size + " pos=" + pos);
        }
        Segment s = this.head;
        while (pos >= s.limit - s.pos) {
            pos -= s.limit - s.pos;
            s = s.next;
        }
        return s.data[s.pos + (int) pos];
    }

    /** Appends the low 8 bits of b. */
    public final Buffer2 appendByte(int b) {
        Segment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        this.size++;
        return this;
    }

    /** Deque role: queues element after the others. */
    public final void addLast(Object element) {
        this.elements.addLast(element);
    }

    /** Deque role: whether no element waits. */
    public final boolean isEmpty() {
        return this.elements.isEmpty();
    }

    /** Deque role: the oldest element; throws NoSuchElementException when none waits. */
    public final Object first() {
        return this.elements.getFirst();
    }

    /** Deque role: removes and returns the element at index (0: the oldest). */
    public final Object remove(int index) {
        if (index == 0) {
            return this.elements.removeFirst();
        }
        java.util.Iterator<Object> it = this.elements.iterator();
        for (int i = 0; i < index; i++) {
            it.next();
        }
        Object element = it.next();
        it.remove();
        return element;
    }

    /** Appends v as lower-case hexadecimal digits without leading zeros ("0" for 0). */
    public final Buffer2 writeHexadecimalUnsignedLong(long v) {
        return writeUtf8(Long.toHexString(v));
    }

    /** Reads every unread byte as UTF-8 text. */
    public final String readUtf8() {
        return new String(readByteArray(this.size), StandardCharsets.UTF_8);
    }
}
