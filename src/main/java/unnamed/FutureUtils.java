package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Utility methods relating to Futures.
 */
public abstract class FutureUtils {
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        try {
            // Only for futures that are already done, so get() below does not wait on unfinished
            // work.
            Assertions.checkState(future.isDone(), "Future was expected to be done: %s", future);
            boolean interrupted = false;
            try {
                while (true) {
                    try {
                        return future.get();
                    } catch (InterruptedException e) {
                        // An interrupt is remembered and get() is retried; the finally block
                        // restores the flag for the caller.
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including ExecutionException, is rethrown as it stands.
            throw sneakyThrow(thrown);
        }
    }

    /** The camera provider of the process, at once available. */
    public static ImmediateFuture fromActivity(android.content.Context context) {
        return immediateFuture(VoidResult.DEFAULT);
    }

    public static ImmediateFuture immediateFuture(Object value) {
        return new ImmediateFuture(value);
    }

    // Rethrows checked exceptions from Future.get() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A future that completes with future but whose cancellation does not cancel future. */
    public static com.google.common.util.concurrent.ListenableFuture nonCancellable(
            com.google.common.util.concurrent.ListenableFuture future) {
        return com.google.common.util.concurrent.Futures.nonCancellationPropagating(future);
    }

    /** The future of function applied (on executor) to input's value. */
    public static com.google.common.util.concurrent.ListenableFuture transformAsync(
            com.google.common.util.concurrent.ListenableFuture input,
            com.google.common.util.concurrent.AsyncFunction function, java.util.concurrent.Executor executor) {
        return com.google.common.util.concurrent.Futures.transformAsync(input, function, executor);
    }

    /** Tells callback (on executor) how future ends. */
    public static void addCallback(com.google.common.util.concurrent.ListenableFuture future,
            com.google.common.util.concurrent.FutureCallback callback, java.util.concurrent.Executor executor) {
        com.google.common.util.concurrent.Futures.addCallback(future, callback, executor);
    }
}
