package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A piece of work that finishes once, in two roles: a task handle (isComplete; setCanceled marks a
 * task that will never run) and a cancellable job (isActive until finished; cancel finishes it as
 * canceled). {@link TokenTask} is the kind that carries a value to listeners.
 */
public class TaskHandle {
    private boolean done;

    public synchronized boolean isComplete() {
        return done;
    }

    /** Marks the task canceled; fails when it has already finished. */
    public void setCanceled() {
        if (!finishCanceled(new CancellationException("Task was canceled"))) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** True until the work finishes, whether by completing or by being canceled. */
    public boolean isActive() {
        return !isComplete();
    }

    public void cancel() {
        cancel(null);
    }

    /** Finishes the work as canceled, with cause when given; does nothing once finished. */
    public void cancel(CancellationException cause) {
        finishCanceled(cause != null ? cause : new CancellationException("Job was cancelled"));
    }

    /** Finishes as canceled (subclasses keep the cause); returns false when already finished. */
    protected synchronized boolean finishCanceled(CancellationException cause) {
        if (done) {
            return false;
        }
        done = true;
        return true;
    }
}
