/*
 * Serves typed reads (bytes, big-endian numbers, UTF-8 lines, option matches) from buffer and tops
 * it up from source on demand. request is the loop that pulls 8192-byte chunks until enough is
 * held, and most readers go through it or require before consuming. read, request and every reader
 * built on request throw IllegalStateException after close.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A source read through an in-memory buffer: reads are served from buffer, which is refilled from
 * source 8192 bytes at a time. Once closed, the buffer is dropped and the source closed.
 */
public final class BufferedSourceWrapper implements BufferedSource {
    public final ByteSourceStream source;
    public final Buffer2 buffer = new Buffer2();
    public boolean closed;

    public BufferedSourceWrapper(ByteSourceStream source) {
        // getClass on a null source throws NullPointerException, so the wrapper can't be built
        // without one.
        source.getClass();
        this.source = source;
    }

    /** Moves up to byteCount bytes into sink; -1 once the source is exhausted. */
    @Override
    public long read(long byteCount, Buffer2 sink) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Refills only when nothing is buffered, and then by one chunk, so a call may return fewer
        // bytes than asked. With byteCount 100 and 30 bytes buffered, it returns 30 without
        // touching source.
        if (this.buffer.size == 0L && this.source.read(8192L, this.buffer) == -1L) {
            return -1L;
        }
        long count = Math.min(byteCount, this.buffer.size);
        byte[] bytes = this.buffer.readByteArray(count);
        sink.write(bytes, 0, bytes.length);
        return count;
    }

    @Override
    public Buffer2 buffer() {
        return this.buffer;
    }

    /** Reads from source until byteCount bytes are buffered; false when it runs out first. */
    @Override
    public boolean request(long byteCount) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Each source read adds up to 8192 bytes, so asking for 20000 on an empty buffer takes at
        // least three reads. A -1 from source ends the loop with false and leaves what was read in
        // the buffer.
        while (this.buffer.size < byteCount) {
            if (this.source.read(8192L, this.buffer) == -1L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void require(long byteCount) {
        if (!request(byteCount)) {
            throw new UncheckedIOException(new EOFException());
        }
    }

    @Override
    public byte readByte() {
        require(1L);
        return this.buffer.readByte();
    }

    @Override
    public short readShort() {
        require(2L);
        // Java evaluates the left operand first, so the first byte read becomes the high byte
        // (big-endian).
        return (short) ((this.buffer.readByte() & 0xFF) << 8 | this.buffer.readByte() & 0xFF);
    }

    @Override
    public int readInt() {
        require(4L);
        // Requiring all four bytes up front means a short source fails before either half is
        // consumed.
        return (readShort() & 0xFFFF) << 16 | readShort() & 0xFFFF;
    }

    @Override
    public long readLong() {
        require(8L);
        return (readInt() & 0xFFFFFFFFL) << 32 | readInt() & 0xFFFFFFFFL;
    }

    @Override
    public ByteString readByteString(long byteCount) {
        require(byteCount);
        return this.buffer.readByteString(byteCount);
    }

    /** Reads everything the source has left. */
    @Override
    public byte[] readByteArray() {
        // Asking for one byte more than is held forces a source read each round. The loop ends
        // when source returns -1, and then the whole buffer is taken.
        while (request(this.buffer.size + 1L)) {
        }
        return this.buffer.readByteArray(this.buffer.size);
    }

    @Override
    public String readString(Charset charset) {
        return new String(readByteArray(), charset);
    }

    @Override
    public String readUtf8(long byteCount) throws EOFException {
        if (!request(byteCount)) {
            throw new EOFException();
        }
        return new String(this.buffer.readByteArray(byteCount), StandardCharsets.UTF_8);
    }

    @Override
    public void readFully(byte[] sink) throws EOFException {
        if (!request(sink.length)) {
            throw new EOFException();
        }
        System.arraycopy(this.buffer.readByteArray(sink.length), 0, sink, 0, sink.length);
    }

    /**
     * The next line without its "\n" or "\r\n"; the rest of the source when no line break comes;
     * null once the source is exhausted.
     */
    @Override
    public String readUtf8Line() throws EOFException {
        long newline;
        // Searches only what is buffered and pulls at least one more byte after each miss, until a
        // newline shows up or the source ends.
        while ((newline = this.buffer.indexOf((byte) '\n', 0L, Long.MAX_VALUE)) == -1L) {
            if (!request(this.buffer.size + 1L)) {
                return this.buffer.size == 0L ? null : this.buffer.readUtf8();
            }
        }
        // For "ab\r\n" the newline is at 3 and byte 2 is '\r', so end is 2: readUtf8(2) gives "ab"
        // and skip(3 + 1 - 2) drops both break bytes. With a bare "\n" the skip is 1.
        long end = newline > 0L && this.buffer.getByte(newline - 1L) == '\r' ? newline - 1L : newline;
        String line = readUtf8(end);
        this.buffer.skip(newline + 1L - end);
        return line;
    }

    /** Writes everything the source has left to sink; returns the byte count. */
    @Override
    public long readAll(Sink sink) {
        long total = 0L;
        try {
            while (request(1L)) {
                byte[] bytes = this.buffer.readByteArray(this.buffer.size);
                sink.writeRaw(bytes.length, bytes);
                total += bytes.length;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return total;
    }

    /** Copies byteCount bytes into out without consuming them. */
    @Override
    public void copyTo(long byteCount, Buffer2 out) throws EOFException {
        if (!request(byteCount)) {
            throw new EOFException();
        }
        // getByte reads by index without consuming, so the copied bytes stay buffered for later
        // reads.
        for (long i = 0L; i < byteCount; i++) {
            out.appendByte(this.buffer.getByte(i));
        }
    }

    @Override
    public boolean rangeEquals(long offset, ByteString bytes) {
        // request first makes sure the whole range is buffered. If the source ends before offset
        // plus the option's length, the answer is false without comparing.
        return request(offset + bytes.data.length) && this.buffer.rangeEquals(offset, bytes);
    }

    /** Consumes the first option the next bytes start with and returns its index; -1 for none. */
    @Override
    public int select(Options options) {
        // Options are tried in array order and the first match wins. With options "a" then "ab"
        // and input "ab", index 0 is returned and only one byte is consumed.
        for (int i = 0; i < options.byteStrings.length; i++) {
            if (rangeEquals(0L, options.byteStrings[i])) {
                this.buffer.skip(options.byteStrings[i].data.length);
                return i;
            }
        }
        return -1;
    }

    /** Bytes buffered and not yet read. */
    @Override
    public long size() {
        return this.buffer.size;
    }

    @Override
    public void skip(long byteCount) {
        // Unlike read, this keeps refilling until byteCount bytes are dropped. It throws an
        // EOFException, wrapped as unchecked, if the source ends first.
        while (byteCount > 0L) {
            if (this.buffer.size == 0L && this.source.read(8192L, this.buffer) == -1L) {
                throw new UncheckedIOException(new EOFException());
            }
            long n = Math.min(byteCount, this.buffer.size);
            this.buffer.skip(n);
            byteCount -= n;
        }
    }

    @Override
    public InputStream inputStream() {
        return new SourceInputStream(this, 4);
    }

    @Override
    public int read(ByteBuffer sink) {
        if (this.buffer.size == 0L && this.source.read(8192L, this.buffer) == -1L) {
            return -1;
        }
        byte[] bytes = this.buffer.readByteArray(Math.min(sink.remaining(), this.buffer.size));
        sink.put(bytes);
        return bytes.length;
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public Timeout2 timeout() {
        return this.source.timeout();
    }

    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        // closed is set before source.close, so a later close returns at once even if this one
        // throws. The buffered bytes are then read out and discarded.
        this.closed = true;
        this.source.close();
        this.buffer.readByteArray(this.buffer.size);
    }

    @Override
    public String toString() {
        return "buffer(" + this.source + ")";
    }
}
