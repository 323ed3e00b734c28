package unnamed;

import java.io.IOException;

/**
 * A connection written through {@link #writer}; a background write that fails is reported with
 * reportError, which fails the connection.
 */
public abstract class FlushStore {
    /** Writes the connection's frames. */
    public interface Writer {
        /** Tells the peer it may send position more bytes (on stream flags, 0 for the connection). */
        void flushAt(long position, int flags) throws IOException;
    }

    public final Writer writer;

    protected FlushStore(Writer writer) {
        this.writer = writer;
    }

    /** Fails the connection: code for this side, streamCode for the streams, cause the failure. */
    public abstract void reportError(int code, int streamCode, IOException cause);
}
