package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * The source side of a socket connection: its byte stream, set once connected. SocketSink, the
 * sink side, holds its stream the same way.
 */
public class SocketSource implements Closeable {
    /** The connection's stream; null until connected. */
    public StreamUtils stream;
    public boolean closed;

    /** Fails unless the stream is connected and, when open is true, not closed. */
    public final void require(boolean open) throws IOException {
        if (stream == null) {
            throw new IOException("not connected");
        }
        if (open && (closed || stream.closed)) {
            throw new IOException("closed");
        }
    }

    @Override
    public final synchronized void close() {
        closed = true;
        if (stream != null) {
            stream.closeStream(true);
        }
    }
}
