package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * A source of bytes read through a buffer. Built on a stream, request reads the stream into
 * {@link #buffer} as needed; a {@link CoroutineDelegate} is a source over its own bytes (its
 * buffer is itself).
 */
public class ByteSource {
    /** The stream read from; null for a buffer. */
    public final InputStream stream;
    /** Bytes read so far and not yet consumed. */
    public CoroutineDelegate buffer;

    /** Marks the stream's start when it can, so {@link #seek} can return to any position. */
    public ByteSource(InputStream stream) {
        this.stream = stream;
        this.buffer = new CoroutineDelegate();
        if (stream.markSupported()) {
            stream.mark(Integer.MAX_VALUE);
        }
    }

    /** For a buffer, which sets {@link #buffer} to itself. */
    protected ByteSource() {
        this.stream = null;
    }

    public CoroutineDelegate buffer() {
        return buffer;
    }

    /**
     * Reads from the stream until at least byteCount bytes are buffered or the stream ends.
     * Returns whether byteCount bytes are buffered.
     */
    public boolean request(long byteCount) {
        CoroutineDelegate buf = this.buffer;
        if (stream == null) {
            return buf.size >= byteCount;
        }
        byte[] chunk = new byte[Segment.SIZE];
        try {
            while (buf.size < byteCount) {
                int read = stream.read(chunk, 0, chunk.length);
                if (read == -1) {
                    return false;
                }
                buf.write(chunk, 0, read);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return true;
    }

    /**
     * Moves to position bytes from the stream's start, dropping what is buffered. Needs a stream
     * that supports mark and reset.
     */
    public void seek(long position) throws IOException {
        stream.reset();
        buffer.skip(buffer.size);
        long left = position;
        while (left > 0) {
            long skipped = stream.skip(left);
            if (skipped <= 0) {
                if (stream.read() == -1) {
                    throw new EOFException("seek past end: " + position);
                }
                skipped = 1;
            }
            left -= skipped;
        }
    }

    /** Reads up to byteCount bytes, buffered ones first; -1 at the end of the data. */
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        CoroutineDelegate buf = this.buffer;
        if (buf.size > 0) {
            int n = (int) Math.min(byteCount, buf.size);
            for (int i = 0; i < n; i++) {
                sink[offset + i] = buf.getByte(i);
            }
            buf.skip(n);
            return n;
        }
        if (stream == null) {
            return -1;
        }
        return stream.read(sink, offset, byteCount);
    }

    /** Whether the bytes from offset on start with bytes, reading as far as needed. */
    public boolean rangeEquals(long offset, ByteString bytes) {
        int count = bytes.size();
        if (offset < 0 || !request(offset + count)) {
            return false;
        }
        CoroutineDelegate buf = buffer();
        for (int i = 0; i < count; i++) {
            if (buf.getByte(offset + i) != bytes.getByte(i)) {
                return false;
            }
        }
        return true;
    }

    /** True when nothing is buffered and no more bytes can be read. */
    public boolean exhausted() {
        return buffer.size == 0 && !request(1);
    }
}
