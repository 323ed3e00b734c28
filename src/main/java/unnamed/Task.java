package unnamed;

/**
 * The outcome of work that finishes later: a result, a failure or a cancel, set once. Readers
 * hold lock while they look at the fields.
 */
public final class Task {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    /** Settings-observer role (kind 1): makes the device quirks from new settings. */
    public final int kind;
    public final SchedulerFactory factory;

    public Task() {
        this(0, null);
    }

    public Task(int kind, SchedulerFactory factory) {
        this.kind = kind;
        this.factory = factory;
    }

    /** Kind 1: new settings replace the shared device quirks. */
    public void accept(Settings settings) {
        DefaultSchedulerHolder.sharedConfig = factory.create(settings);
    }

    /** Completes with result; a task completes only once. */
    public void setResult(Object result) {
        synchronized (lock) {
            checkNotComplete();
            this.complete = true;
            this.result = result;
        }
    }

    /** Completes with failure. */
    public void setException(Exception failure) {
        if (failure == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            checkNotComplete();
            this.complete = true;
            this.exception = failure;
        }
    }

    /** True once completed with a result: not canceled and no failure. */
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    /** Completes as canceled; false when it had completed already. */
    public boolean setCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
            return true;
        }
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
