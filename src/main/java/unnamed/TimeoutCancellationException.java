package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Cancels a coroutine whose time limit ran out; coroutine is the timeout's own job.
 */
public final class TimeoutCancellationException extends CancellationException {
    public final transient Job2 coroutine;

    public TimeoutCancellationException(String message, Job2 coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
