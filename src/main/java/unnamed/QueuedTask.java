package unnamed;

/**
 * A unit of work waiting in a queue; it runs once. {@link #detail} names the queue it was put on,
 * for logs.
 */
public abstract class QueuedTask implements Runnable {
    /** The queue this task was put on; set when it is queued. */
    public TaskTrace detail;
}
