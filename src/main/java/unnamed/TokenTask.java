package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The pending result of a {@link TokenConsumer}: completes once, with a value or a failure.
 * Success listeners run on their executor when the value arrives (at once if it already has).
 */
public final class TokenTask extends TaskHandle {
    private final List<Object[]> listeners = new ArrayList<>();
    private boolean done;
    private Object result;
    private Exception exception;

    /** Runs {@code listener} with the value on {@code executor} once the task succeeds. */
    public TokenTask addListener(Executor executor, ResultCallback9 listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(new Object[] {executor, listener});
                return this;
            }
        }
        if (exception == null) {
            executor.execute(() -> listener.invoke(result));
        }
        return this;
    }

    /** Completes the task; returns false when it was already complete. */
    boolean complete(Object value, Exception error) {
        List<Object[]> waiting;
        synchronized (this) {
            if (done) return false;
            done = true;
            result = value;
            exception = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        if (error == null) {
            for (Object[] entry : waiting) {
                ResultCallback9 listener = (ResultCallback9) entry[1];
                ((Executor) entry[0]).execute(() -> listener.invoke(value));
            }
        }
        return true;
    }

    @Override
    public synchronized boolean isComplete() {
        return done;
    }

    /** Canceling fails the task with the CancellationException; listeners are not run. */
    @Override
    protected boolean finishCanceled(java.util.concurrent.CancellationException cause) {
        return complete(null, cause);
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized Object getResult() {
        return result;
    }
}
