package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A RandomAccessFile shared by the sinks and sources opened on it, each at its own position.
 * openCount counts the open streams; the file itself closes once the store is closed and the last
 * stream is gone. Streams seek and read or write under the store's monitor.
 */
public final class RandomAccessStore {
    public final RandomAccessFile file;
    /** Guards openCount and closed. */
    public final ReentrantLock lock = new ReentrantLock();
    public int openCount;
    public boolean closed;

    public RandomAccessStore(RandomAccessFile file) {
        this.file = file;
    }

    /** A sink writing from the start of the file. */
    public FileSink sink() {
        opened();
        return new FileSink(this);
    }

    /** A source reading from position. */
    public FileChannelSource source(long position) {
        opened();
        return new FileChannelSource(this, position);
    }

    private void opened() {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            openCount++;
        } finally {
            lock.unlock();
        }
    }

    /** Marks the store closed; the file closes now when no stream is open, else with the last one. */
    public void close() throws IOException {
        lock.lock();
        try {
            if (closed) {
                return;
            }
            closed = true;
            if (openCount != 0) {
                return;
            }
        } finally {
            lock.unlock();
        }
        synchronized (this) {
            file.close();
        }
    }
}
