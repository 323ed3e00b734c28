package unnamed;

import java.io.Closeable;

public final class CloseableConnection implements Closeable {
    public final fy connection;
    public final ay reader;
    public final zx writer;

    public CloseableConnection(ay source, zx sink, fy c) {
        this.connection = c;
        // getClass() serves as a null check: a null source or sink throws NullPointerException
        // here at construction, not later.
        source.getClass();
        sink.getClass();
        this.reader = source;
        this.writer = sink;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.connection.j(true, true, null);
    }
}
