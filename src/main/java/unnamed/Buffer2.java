package unnamed;

import java.io.EOFException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * A growable in-memory byte queue: writes append at the end, reads consume from the front. size is
 * the number of bytes not yet read. Integers are written big-endian.
 */
public final class Buffer2 {
    public long size;
    /** Deque role: elements waiting in order. */
    public final ArrayDeque<Object> elements = new ArrayDeque<>();
    private byte[] data = new byte[64];
    private int head;

    private void ensureRoom(int extra) {
        int used = (int) this.size;
        if (this.head + used + extra <= this.data.length) {
            return;
        }
        // Compacts to the front first, growing only when the unread bytes still do not fit.
        byte[] target = used + extra <= this.data.length ? this.data : new byte[Math.max(this.data.length * 2, used + extra)];
        System.arraycopy(this.data, this.head, target, 0, used);
        this.data = target;
        this.head = 0;
    }

    public final Buffer2 write(byte[] source, int offset, int byteCount) {
        if (offset < 0 || byteCount < 0 || offset + byteCount > source.length) {
            throw new ArrayIndexOutOfBoundsException("size=" + source.length + " offset=" + offset + " byteCount=" + byteCount);
        }
        ensureRoom(byteCount);
        System.arraycopy(source, offset, this.data, this.head + (int) this.size, byteCount);
        this.size += byteCount;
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
        write(source.data, source.head, (int) moved);
        source.head = 0;
        source.size = 0L;
        return moved;
    }

    public final byte readByte() {
        if (this.size == 0L) {
            throw new IllegalStateException("buffer is empty");
        }
        byte b = this.data[this.head++];
        this.size--;
        return b;
    }

    /** Reads up to byteCount bytes into sink; -1 when this buffer is empty. */
    public final int read(byte[] sink, int offset, int byteCount) {
        if (this.size == 0L) {
            return -1;
        }
        int count = (int) Math.min(byteCount, this.size);
        System.arraycopy(this.data, this.head, sink, offset, count);
        this.head += count;
        this.size -= count;
        return count;
    }

    public final byte[] readByteArray(long byteCount) {
        if (byteCount < 0 || byteCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        if (this.size < byteCount) {
            throw new UncheckedIOException(new EOFException());
        }
        byte[] out = Arrays.copyOfRange(this.data, this.head, this.head + (int) byteCount);
        this.head += (int) byteCount;
        this.size -= byteCount;
        return out;
    }

    /** Drops the next byteCount unread bytes. */
    public final void skip(long byteCount) {
        if (byteCount < 0 || byteCount > this.size) {
            throw new UncheckedIOException(new EOFException());
        }
        this.head += (int) byteCount;
        this.size -= byteCount;
    }

    /** Index of the first b in [fromIndex, toIndex) of the unread bytes, or -1. */
    public final long indexOf(byte b, long fromIndex, long toIndex) {
        long end = Math.min(toIndex, this.size);
        for (long i = Math.max(fromIndex, 0L); i < end; i++) {
            if (this.data[this.head + (int) i] == b) {
                return i;
            }
        }
        return -1L;
    }

    /** Whether the unread bytes from offset on start with bytes. */
    public final boolean rangeEquals(long offset, ByteString bytes) {
        if (offset < 0 || offset + bytes.data.length > this.size) {
            return false;
        }
        for (int i = 0; i < bytes.data.length; i++) {
            if (this.data[this.head + (int) offset + i] != bytes.data[i]) {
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
        int count = (int) Math.min(byteCount, this.size);
        sink.write(this.data, this.head, count);
        this.head += count;
        this.size -= count;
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
        return this.data[this.head + (int) pos];
    }

    /** Appends the low 8 bits of b. */
    public final Buffer2 appendByte(int b) {
        return write(new byte[]{(byte) b}, 0, 1);
    }

    /** Deque role: queues element after the others. */
    public final void addLast(Object element) {
        this.elements.addLast(element);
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
