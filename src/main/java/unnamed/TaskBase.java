package unnamed;

/**
 * Base of small tasks a fragment or executor runs. Subclasses override the hook they stand for;
 * the others do nothing. describe() names the task in logs.
 */
public abstract class TaskBase {
    /** Re-attaches saved state; only restore handlers do work here. */
    public void restore() {
    }

    /** Registers a pending fragment request; only request tasks do work here. */
    public void enqueueFragmentRequest() {
    }

    public String describe() {
        return getClass().getSimpleName();
    }

    /** Logs a failure of this task, naming it by describe(). */
    public final void logFailure(Throwable failure) {
        Logger.error("TaskBase", "Task failed: " + describe() + ": " + failure);
    }
}
