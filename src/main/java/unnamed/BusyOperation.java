package unnamed;

/**
 * An operation that shows as busy until it completes, once, with a result.
 */
public final class BusyOperation {
    public boolean completed;
    public Object result;

    /** Completes the operation; later calls do nothing. */
    public synchronized void complete(Object value) {
        if (!completed) {
            completed = true;
            result = value;
            notifyAll();
        }
    }
}
