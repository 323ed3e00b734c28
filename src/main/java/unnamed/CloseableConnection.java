/*
 * Bundles a reader and a writer with the FileCacheStore that owns them. Closing the bundle calls
 * connection.finishExchange(true, true, null) rather than closing the streams directly.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableConnection implements Closeable {
    public final FileCacheStore connection;
    public final BufferedSourceWrapper reader;
    public final Sink writer;

    public CloseableConnection(BufferedSourceWrapper source, Sink sink, FileCacheStore c) {
        this.connection = c;
        // These getClass() calls act as null checks and throw NullPointerException before any
        // field is set.
        source.getClass();
        sink.getClass();
        this.reader = source;
        this.writer = sink;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.connection.finishExchange(true, true, null);
    }
}
