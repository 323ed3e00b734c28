/*
 * Wraps a callable in a FutureTask that Guava-style listeners can join; when FutureTask reports
 * completion, failure or cancellation through done(), the ExecutionList runs each queued listener
 * on its executor.
 */
package unnamed;

import com.google.common.util.concurrent.ExecutionList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/** A FutureTask whose listeners run, each on its executor, once the task is done. */
public final class ListenableTask extends FutureTask implements ListenableFuture {
    private final ExecutionList listeners = new ExecutionList();

    public ListenableTask(Callable callable) {
        super(callable);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.listeners.add(listener, executor);
    }

    @Override
    protected void done() {
        // After this runs, the ExecutionList runs any later additions right away.
        this.listeners.execute();
    }
}
