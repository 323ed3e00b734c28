/*
 * Writes bytes from a segmented buffer into a file shared through a RandomAccessStore, tracking
 * its own write position so several sinks can share the file. write moves data segment by segment
 * from the source, flush forces it to disk and close releases this sink's share of the store.
 * Every file access happens under the store's monitor, while the store's lock guards its open
 * count and closed flag.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class FileSink implements BaseSink {
    public final RandomAccessStore store;

    /** Current position within the file. */
    public long position;

    public boolean closed;

    public FileSink(RandomAccessStore store) {
        this.store = store;
        this.position = 0L;
    }

    @Override
    public final void write(long byteCount, Buffer2 source) {
        try {
            if (closed) {
                Failures.illegalState("closed");
                return;
            }
            RandomAccessStore store = this.store;
            long offset = position;
            // Fails before any byte moves if byteCount exceeds what the source holds.
            HexCodec.checkOffsetAndCount(source.size, 0L, byteCount);
            long end = offset + byteCount;
            while (offset < end) {
                Segment head = source.head;
                // Each pass writes at most the head segment's readable bytes; e.g. 10 bytes wanted
                // with 4 readable writes 4 now and the rest from later segments.
                int count = (int) Math.min(end - offset, head.limit - head.pos);
                byte[] data = head.data;
                int pos = head.pos;
                // Seek and write share one monitor so another stream on the same file cannot move
                // the pointer between them.
                synchronized (store) {
                    store.file.seek(offset);
                    store.file.write(data, pos, count);
                }
                int newPos = head.pos += count;
                offset += count;
                source.size -= count;
                // A drained segment is unlinked from the source and returned to the pool.
                if (newPos == head.limit) {
                    source.head = head.pop();
                    SegmentPool.recycle(head);
                }
            }
            position += byteCount;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (closed) {
                Failures.illegalState("closed");
                return;
            }
            RandomAccessStore store = this.store;
            synchronized (store) {
                store.file.getFD().sync();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Timeout2 timeout() {
        return Timeout2.NONE;
    }

    @Override
    public final void close() {
        try {
            if (closed) {
                return;
            }
            closed = true;
            RandomAccessStore store = this.store;
            ReentrantLock lock = store.lock;
            lock.lock();
            try {
                // The file is closed only after the store is closed and its last stream is gone.
                if (--store.openCount != 0) {
                    return;
                }
                if (!store.closed) {
                    return;
                }
            } finally {
                lock.unlock();
            }
            synchronized (store) {
                store.file.close();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
