package unnamed;

import java.io.IOException;

/**
 * A source read through an in-memory buffer: reads are served from buffer, which is refilled from
 * source 8192 bytes at a time. Once closed, the buffer is dropped and the source closed.
 */
public final class BufferedSourceWrapper implements ByteSourceStream {
    public final ByteSourceStream source;
    public final Buffer2 buffer = new Buffer2();
    public boolean closed;

    public BufferedSourceWrapper(ByteSourceStream source) {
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
        if (this.buffer.size == 0L && this.source.read(8192L, this.buffer) == -1L) {
            return -1L;
        }
        long count = Math.min(byteCount, this.buffer.size);
        byte[] bytes = this.buffer.readByteArray(count);
        sink.write(bytes, 0, bytes.length);
        return count;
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
        this.closed = true;
        this.source.close();
        this.buffer.readByteArray(this.buffer.size);
    }

    @Override
    public String toString() {
        return "buffer(" + this.source + ")";
    }
}
