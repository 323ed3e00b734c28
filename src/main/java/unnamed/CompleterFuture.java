/*
 * Wraps a ResolvableFuture: reads, listeners and failures pass straight through to delegate.
 * cancel also reaches the completer, but only when delegate really moved to cancelled. A second
 * cancel, or a cancel after completion, leaves cancellationFuture alone.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future a completer (FutureCompleter) completes. Its value is held by delegate; cancelling it tells the
 * completer's cancellation future.
 */
public final class CompleterFuture implements ListenableFuture2 {
    public final FutureCompleter completer;
    /**
     * Created together with the wrapper, so it exists before anything completes it.
     */
    public final ResolvableFuture delegate = new ResolvableFuture();

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    /** Fails the future with error; false when it was done already. */
    public boolean setException(Throwable error) {
        return this.delegate.setException(error);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        // cancellationFuture may be unset, hence the null check. It is completed with null only
        // when this call did the cancelling.
        if (cancelled && this.completer.cancellationFuture != null) {
            this.completer.cancellationFuture.set(null);
        }
        return cancelled;
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public String toString() {
        // Shows the completer's tag next to the delegate's own state.
        return "a20[tag=" + this.completer.tag + ", " + this.delegate + "]";
    }
}
