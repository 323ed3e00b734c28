/*
 * Wraps another ExecutorService so that submitted work comes back as a ListenableFuture. Lifecycle
 * calls and execute pass straight to the delegate. The inherited submit methods build tasks
 * through newTaskFor, which wraps them in ListenableTask before handing them to execute. close
 * shuts the delegate down and waits for it to finish, except when the delegate is the common
 * ForkJoinPool.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class SafeExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService {
    public final ExecutorService delegate;

    public SafeExecutorService(ExecutorService service) {
        Objects.requireNonNull(service);
        this.delegate = service;
    }

    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    public final ListenableFuture submitTask(Callable callable) {
        // This cast holds only while newTaskFor returns a ListenableFuture; changing either
        // newTaskFor breaks every submit.
        return (ListenableFuture) super.submit(callable);
    }

    public final void close() {
        // The shared common pool is never shut down; closing this wrapper leaves it running.
        if (this.delegate != ForkJoinPool.commonPool()) {
            boolean terminated = this.isTerminated();
            if (!terminated) {
                this.shutdown();

                boolean interrupted = false;
                // Waits in one-day slices until termination; the first interrupt triggers
                // shutdownNow, and later interrupts just continue the wait.
                while (!terminated) {
                    try {
                        terminated = this.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            this.shutdownNow();
                            interrupted = true;
                        }
                    }
                }

                if (interrupted) {
                    // The interrupt swallowed during waiting is restored so the caller can still
                    // see it.
                    Thread.currentThread().interrupt();
                }
            }
        }

    }

    public final void execute(Runnable runnable) {
        // Runs the Runnable as given, without ListenableTask wrapping; only the submit paths
        // produce ListenableFutures.
        this.delegate.execute(runnable);
    }

    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
        // Executors.callable adapts the Runnable so that submit(runnable, value) completes with
        // value.
        return new ListenableTask(Executors.callable(runnable, value));
    }

    public final void shutdown() {
        this.delegate.shutdown();
    }

    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    public final Future submit(Runnable runnable) {
        return (ListenableFuture) super.submit(runnable);
    }

    public final String toString() {
        String base = super.toString();
        String inner = String.valueOf(this.delegate);
        // Capacity counts both texts plus 2 for the brackets. For example, base "X" and delegate
        // "P" give "X[P]", of length 4.
        return (new StringBuilder(base.length() + 2 + inner.length())).append(base).append("[").append(inner).append("]").toString();
    }

    public final Future submit(Runnable runnable, Object value) {
        return (ListenableFuture) super.submit(runnable, value);
    }

    public final Future submit(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }

    public final RunnableFuture newTaskFor(Callable callable) {
        return new ListenableTask(callable);
    }
}
