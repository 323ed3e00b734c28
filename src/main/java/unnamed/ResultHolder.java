package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A result that arrives once. set stores a value (replacing an earlier one), complete stores it
 * only when nothing arrived yet; getValue reads what is there, getResult the arrived result.
 * state is the token of the owner holding it (read and cleared through STATE_UPDATER).
 */
public class ResultHolder {
    public static final AtomicReferenceFieldUpdater<ResultHolder, Object> STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ResultHolder.class, Object.class, "state");

    public volatile Object state;
    public volatile Object value;
    public volatile boolean done;

    public synchronized void set(Object value) {
        this.value = value;
        this.done = true;
        notifyAll();
    }

    /** Stores value unless a result already arrived; true when it was stored. */
    public synchronized boolean complete(Object value) {
        if (this.done) {
            return false;
        }
        set(value);
        return true;
    }

    public Object getValue() {
        return this.value;
    }

    /** The arrived result; asking before one arrived is an error. */
    public Object getResult() {
        if (!this.done) {
            throw new IllegalStateException("No result yet");
        }
        return this.value;
    }

    /** Suspending execution, re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public static Object execute(ResultHolder holder, Object request, Object first, Object second, Object third, ResultContinuation3 continuation) {
        ResultKt.unwrapOrThrow(continuation.info);
        return continuation.info;
    }
}
