package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * A result that completes once: with a value, with a failure or by cancellation. Handlers given
 * to {@link #onComplete} hear the outcome (null on success, else the failure) once.
 */
public class CompletionSource {
    private final Object lock = new Object();
    private boolean done;
    private Object value;
    private Throwable failure;
    private List<ResultCallback9> handlers = new ArrayList<>();

    /** Completes with {@code result}; false if already completed. */
    public boolean complete(Object result) {
        return finish(result, null);
    }

    /** Completes with {@code error}; false if already completed. */
    public boolean completeExceptionally(Throwable error) {
        return finish(null, error);
    }

    /** Same as {@link #completeExceptionally}. */
    public boolean fail(Throwable error) {
        return completeExceptionally(error);
    }

    /** Completes as cancelled. */
    public boolean cancel(CancellationException cause) {
        return finish(null, cause != null ? cause : new CancellationException("cancelled"));
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return done;
        }
    }

    /** The completed value; throws the failure, or IllegalStateException while still pending. */
    public Object getCompleted() {
        synchronized (lock) {
            if (!done) {
                throw new IllegalStateException("This job has not completed yet");
            }
            if (failure instanceof RuntimeException) {
                throw (RuntimeException) failure;
            }
            if (failure != null) {
                throw new IllegalStateException(failure);
            }
            return value;
        }
    }

    /** Calls {@code handler} with the outcome once completed (at once when already done). */
    public void onComplete(ResultCallback9 handler) {
        Throwable outcome;
        synchronized (lock) {
            if (!done) {
                handlers.add(handler);
                return;
            }
            outcome = failure;
        }
        handler.invoke(outcome);
    }

    private boolean finish(Object result, Throwable error) {
        List<ResultCallback9> toCall;
        synchronized (lock) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            failure = error;
            toCall = handlers;
            handlers = null;
            lock.notifyAll();
        }
        for (ResultCallback9 handler : toCall) {
            handler.invoke(error);
        }
        return true;
    }

    /** Waits up to {@code timeoutMs} for completion; true if completed. */
    public boolean await(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (lock) {
            while (!done) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                lock.wait(left);
            }
            return true;
        }
    }
}
