package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A result that arrives later, once: a value, a failure or a cancel. Readers may wait for it
 * (get) or read it once it is there (getCompleted, result).
 */
public class PendingResult implements Future<Object> {
    /** The value once completed normally; null before that. */
    public Object result;
    private Throwable failure;
    private boolean done;
    private boolean cancelled;

    /** Completes with value; false when the result was already set. */
    public synchronized boolean complete(Object value) {
        if (done) {
            return false;
        }
        result = value;
        done = true;
        notifyAll();
        return true;
    }

    /** Completes with a failure; false when the result was already set. */
    public synchronized boolean completeExceptionally(Throwable cause) {
        if (done) {
            return false;
        }
        failure = cause;
        done = true;
        notifyAll();
        return true;
    }

    /** The value of a completed result; throws when it is not complete or did not succeed. */
    public synchronized Object getCompleted() {
        if (!done) {
            throw new IllegalStateException("This job has not completed yet");
        }
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (done) {
            return false;
        }
        cancelled = true;
        done = true;
        notifyAll();
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return report();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = deadline - System.nanoTime();
            if (left <= 0L) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return report();
    }

    private Object report() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return result;
    }
}
