/*
 * Wraps a ListenableFuture and forwards each Future and listener call to it unchanged, giving
 * callers one concrete type over any future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DelegatingFuture implements ListenableFuture {
    public static DelegatingFuture from(ListenableFuture listenableFuture) {
        // An existing instance is returned as is, so wrapping twice never nests delegates.
        return listenableFuture instanceof DelegatingFuture ? (DelegatingFuture) listenableFuture : new DelegatingFuture(listenableFuture);
    }

    public DeferredHolder completer;

    public final ListenableFuture delegate;

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    public DelegatingFuture() {
        // This instance is handed to the resolver while its delegate field is still null.
        this.delegate = ResolverFutures.fromResolver(new SynchronousResult(19, this));
    }

    public DelegatingFuture(ListenableFuture delegate) {
        // A null delegate fails here with NullPointerException rather than on first use.
        this.delegate = Objects.requireNonNull(delegate);
    }
}
