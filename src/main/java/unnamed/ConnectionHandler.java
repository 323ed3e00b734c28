package unnamed;

/**
 * A value that background threads post and the main thread takes (TaskRunnable2 kind 17): a post
 * only parks the value in pending, under lock; the posted task hands the latest one to deliver,
 * so several quick posts become one delivery.
 */
public class ConnectionHandler {
    /** Marks pending as empty. */
    public static final Object NO_VALUE = new Object();

    public final Object lock = new Object();
    public volatile Object pending = NO_VALUE;
    /** The last delivered value; null before the first. */
    public Object value;
    /** How many values were delivered. */
    public int version;

    /** Makes value the current one. */
    public void deliver(Object value) {
        this.value = value;
        this.version++;
    }

    /** Takes value at once as the current one, dropping any parked post. */
    public void handle(Object value) {
        synchronized (lock) {
            pending = NO_VALUE;
        }
        deliver(value);
    }
}
