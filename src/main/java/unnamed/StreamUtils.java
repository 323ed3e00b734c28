package unnamed;

import java.io.InputStream;

public abstract class StreamUtils {
    public static final DispatchFunction scratchBufferPool = new DispatchFunction(17);
    public static final DispatchFunction bufferPool = new DispatchFunction(17);

    /** Stream role: the bytes received and not read yet. */
    public SegmentBuffer buffer = new SegmentBuffer(new byte[0]);
    /** Stream role: true once closed; nothing more arrives. */
    public boolean closed;

    /** Stream role: reads up to byteCount received bytes; -1 when none are left. */
    public synchronized int read(byte[] sink, int offset, int byteCount) {
        if (buffer.size == 0) {
            return -1;
        }
        int count = Math.min(byteCount, buffer.size);
        buffer.readInto(sink, offset, count);
        buffer.skip(count);
        return count;
    }

    /** Stream role: closes the stream; with discard the bytes not read yet are dropped. */
    public synchronized void closeStream(boolean discard) {
        closed = true;
        if (discard) {
            buffer.skip(buffer.size);
        }
    }

    /** Closes dataSource when it is not null; a failure to close is ignored. */
    public static void closeQuietly(DataSource2 dataSource) {
        try {
            if (dataSource != null) {
                dataSource.close();
            }
        } catch (RuntimeException ignored) {
            // Nothing is left to release.
        }
    }

    public static int readFully(InputStream inputStream, byte[] buffer, int length) {
        try {
            int offset = 0;
            while (offset < length) {
                int read = inputStream.read(buffer, offset, length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            return offset;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
