package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Helpers for listenable futures: done futures, callbacks and passing a result on. */
public final class Results {
    private Results() {
    }

    /** The future of step applied, on executor, to the value of input once input is done. */
    public static ListenableFuture transform(ListenableFuture input, AsyncFunction step, Executor executor) {
        return Futures.transformAsync(input, step, executor);
    }

    /** A future already done with value. */
    public static ListenableFuture immediate(Object value) {
        return Futures.immediateFuture(value);
    }

    /** Calls callback on executor once future is done, with its value or its failure. */
    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    /** The completer-backed future as a listenable future. */
    public static ListenableFuture asListenable(ResultFuture future) {
        return future;
    }

    /**
     * Completes completer like source once source is done (value, failure or cancellation); with
     * cancelSource, cancelling the completer's future cancels source too.
     */
    public static void propagate(boolean cancelSource, ListenableFuture source, DeferredHolder completer, Executor executor) {
        if (cancelSource) {
            completer.addCancellationListener(() -> source.cancel(true), executor);
        }
        source.addListener(() -> {
            if (source.isCancelled()) {
                completer.setCancelled();
                return;
            }
            try {
                completer.set(Futures.getDone(source));
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (CancellationException e) {
                completer.setCancelled();
            }
        }, executor);
    }
}
