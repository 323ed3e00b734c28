package unnamed;

import java.util.concurrent.Executor;

// Immutable value pair: a task bound to its destination executor.
public final class ExecutorRunnablePair {
    public final Executor executor;
    public final Runnable runnable;

    public ExecutorRunnablePair(Runnable runnable, Executor executor) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
