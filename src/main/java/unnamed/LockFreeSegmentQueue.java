/*
 * Lock-free queue of linked CaptionPreview segments: curRef points at the current segment, and
 * offer, poll and close work on it, moving curRef to the next segment by compare-and-swap when the
 * segment can't serve the call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public final class LockFreeSegmentQueue {
    public static final AtomicReferenceFieldUpdater CUR_REF_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeSegmentQueue.class, Object.class, "curRef");

    public static final long CUR_REF_OFFSET;

    private volatile Object curRef = new CaptionPreview(8);

    static {
        try {
            // The field offset is resolved once at class load; a reflection failure is rethrown
            // from the static initializer.
            CUR_REF_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeSegmentQueue.class.getDeclaredField("curRef"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final boolean offer(QueueItem item) {
        while (true) {
            CaptionPreview curQueue = (CaptionPreview) curRef;
            int result = curQueue.tryAdd(item);
            // A tryAdd result of 0 means added, 1 means advance and retry, 2 means reject; any
            // other value re-reads curRef and retries.
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            // move curRef on to the next segment
            CaptionPreview next = curQueue.next();
            Unsafe unsafe;
            long offset;
            // The swap is retried only while it fails and curRef still holds this segment; if
            // another thread already moved curRef on, the outer loop just re-reads it.
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = CUR_REF_OFFSET;
            } while (!unsafe.compareAndSwapObject(this, offset, curQueue, next) && unsafe.getObjectVolatile(this, offset) == curQueue);
        }
    }

    public final void close() {
        while (true) {
            CaptionPreview curQueue = (CaptionPreview) curRef;
            // Successive segments are tried until one reports that it closed.
            if (curQueue.close()) {
                return;
            }
            // move curRef on to the next segment
            CaptionPreview next = curQueue.next();
            Unsafe unsafe;
            long offset;
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = CUR_REF_OFFSET;
            } while (!unsafe.compareAndSwapObject(this, offset, curQueue, next) && unsafe.getObjectVolatile(this, offset) == curQueue);
        }
    }

    public final boolean isClosed() {
        return ((CaptionPreview) curRef).isClosed();
    }

    public final Object poll() {
        while (true) {
            CaptionPreview curQueue = (CaptionPreview) curRef;
            Object result = curQueue.poll();
            // EMPTY from the current segment moves curRef on and polls again, so poll returns only
            // non-EMPTY results.
            if (result != CaptionPreview.EMPTY) {
                return result;
            }
            // move curRef on to the next segment
            CaptionPreview next = curQueue.next();
            Unsafe unsafe;
            long offset;
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = CUR_REF_OFFSET;
            } while (!unsafe.compareAndSwapObject(this, offset, curQueue, next) && unsafe.getObjectVolatile(this, offset) == curQueue);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown unchanged.
        throw (T) exception;
    }
}
