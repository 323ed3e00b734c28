package unnamed;

/**
 * Capture requests waiting for a frame number, oldest first. Each is completed once a frame with
 * that number or a later one completes, or failed once such a frame fails.
 */
public final class FrameTracker {
    /** Guards pendingRequests. */
    public final Object lock = new Object();
    /** The waiting PendingFrame entries, in frame-number order. */
    public final Buffer2 pendingRequests = new Buffer2();
    /** How many requests still wait; 0 lets frame events pass without taking the lock. */
    public final Counter counter = new Counter();

    /** A count of waiting requests. */
    public static final class Counter {
        public volatile int count;

        public void decrement() {
            count--;
        }
    }
}
