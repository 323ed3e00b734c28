package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A result that arrives later, once: a value, a failure or a cancel (a BaseFuture). Readers may
 * wait for it (get) or read it once it is there (getCompleted, result).
 */
public class PendingResult extends BaseFuture {
    /** The value once completed normally; null before that. */
    public Object result;

    /** Completes with value; false when the result was already set. */
    public boolean complete(Object value) {
        return set(value);
    }

    /** Completes with a failure; false when the result was already set. */
    public boolean completeExceptionally(Throwable cause) {
        return setException(cause);
    }

    /** The value of a completed result; throws when it is not complete or did not succeed. */
    public synchronized Object getCompleted() {
        if (!isDone()) {
            throw new IllegalStateException("This job has not completed yet");
        }
        if (value instanceof CancellationException) {
            throw new CancellationException();
        }
        if (value instanceof Failure) {
            throw new IllegalStateException(((Failure) value).exception);
        }
        return value;
    }

    @Override
    protected void onComplete(Object outcome) {
        if (!(outcome instanceof Failure) && !(outcome instanceof CancellationException)) {
            result = outcome;
        }
    }
}
