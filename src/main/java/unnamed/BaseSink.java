package unnamed;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Receives bytes taken from a buffer, under a timeout; flushing pushes them on, closing
 * releases the target.
 */
public interface BaseSink extends Closeable, Flushable {
    /** Moves byteCount bytes out of source into this sink. */
    void write(long byteCount, Buffer2 source);

    @Override
    void flush();

    Timeout2 timeout();

    @Override
    void close();
}
