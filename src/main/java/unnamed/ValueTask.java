/*
 * A ListenerRegistry over an already-completed future that holds a fixed value; EMPTY holds null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class ValueTask implements ListenerRegistry {
    public static final ValueTask EMPTY = new ValueTask(null);
    public final ListenableFuture task;

    public ValueTask(Object obj) {
        this.task = com.google.common.util.concurrent.Futures.immediateFuture(obj);
    }

    @Override
    public final void addListener(Executor executor, Observer observer) {
        // The observer is wrapped in a DispatchTask. Because the future is already done, the
        // listener runs promptly on the given executor.
        DispatchTask dispatchTask = new DispatchTask(12, this, observer);
        ListenableFuture listenableResult = this.task;
        listenableResult.addListener(dispatchTask, executor);
    }

    @Override
    public final ListenableFuture getPending() {
        return this.task;
    }

    /**
     * Does nothing; listeners added earlier stay attached.
     */
    @Override
    public final void removeListener(Observer observer) {
    }
}
