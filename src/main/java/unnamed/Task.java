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
    /** Run once the task completes (see whenComplete). */
    private final java.util.ArrayList<Runnable> continuations = new java.util.ArrayList<>();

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
        runContinuations();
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
        runContinuations();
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
        }
        runContinuations();
        return true;
    }

    /** The result; throws while incomplete, a CancellationException when canceled, and the failure wrapped when failed. */
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /** Runs action once the task completes; at once when it has. */
    public void whenComplete(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                continuations.add(action);
                return;
            }
        }
        action.run();
    }

    /** Hands the result to listener on executor once the task succeeds; a failed or canceled task does not. */
    public Task addOnSuccessListener(java.util.concurrent.Executor executor, Resolver3 listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.accept(result));
            }
        });
        return this;
    }

    /**
     * A task that completes, once this one has, with what continuation reads from it on executor:
     * a Task it returns is awaited, and a failure it throws fails the new task.
     */
    public Task continueWithTask(java.util.concurrent.Executor executor, TaskChainContinuation continuation) {
        Task next = new Task();
        whenComplete(() -> executor.execute(() -> {
            Object value;
            try {
                value = continuation.read(this);
            } catch (Exception failure) {
                next.setException(failure);
                return;
            }
            if (value instanceof Task) {
                Task inner = (Task) value;
                inner.whenComplete(() -> {
                    if (inner.canceled) {
                        next.setCanceled();
                    } else if (inner.exception != null) {
                        next.setException(inner.exception);
                    } else {
                        next.setResult(inner.result);
                    }
                });
            } else {
                next.setResult(value);
            }
        }));
        return next;
    }

    private void runContinuations() {
        java.util.ArrayList<Runnable> waiting;
        synchronized (lock) {
            waiting = new java.util.ArrayList<>(continuations);
            continuations.clear();
        }
        for (Runnable action : waiting) {
            action.run();
        }
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
