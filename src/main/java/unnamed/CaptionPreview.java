package unnamed;

/**
 * One segment of a LockFreeSegmentQueue: a bounded first-in first-out queue. When it fills up it
 * freezes, and next() gives the segment (twice as big) that holds its items from then on.
 */
public final class CaptionPreview {
    /** What poll gives once the segment is frozen: the caller moves on to next(). */
    public static final Object EMPTY = new Object();

    private final Object[] items;
    private int head;
    private int count;
    private boolean closed;
    private boolean frozen;
    private CaptionPreview next;

    public CaptionPreview(int capacity) {
        this.items = new Object[capacity];
    }

    /** 0 when added, 1 when the segment is frozen (add to next()), 2 when the queue is closed. */
    public synchronized int tryAdd(Object item) {
        if (closed) {
            return 2;
        }
        if (frozen || count == items.length) {
            frozen = true;
            return 1;
        }
        items[(head + count) % items.length] = item;
        count++;
        return 0;
    }

    /** Closes the queue; false when the segment is frozen and next() must be closed instead. */
    public synchronized boolean close() {
        if (frozen) {
            return false;
        }
        closed = true;
        return true;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    /** The oldest item, null when there is none, or EMPTY when the segment is frozen. */
    public synchronized Object poll() {
        if (frozen) {
            return EMPTY;
        }
        if (count == 0) {
            return null;
        }
        Object item = items[head];
        items[head] = null;
        head = (head + 1) % items.length;
        count--;
        return item;
    }

    /** Freezes this segment and gives the one that takes over its items and closed state. */
    public synchronized CaptionPreview next() {
        frozen = true;
        if (next == null) {
            next = new CaptionPreview(items.length * 2);
            for (int i = 0; i < count; i++) {
                next.items[i] = items[(head + i) % items.length];
                items[(head + i) % items.length] = null;
            }
            next.count = count;
            next.closed = closed;
            count = 0;
        }
        return next;
    }
}
