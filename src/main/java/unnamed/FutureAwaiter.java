/*
 * Suspends a coroutine until a ListenableFuture completes. A future that is already done returns
 * its value directly, or throws the cause of its failure. Otherwise a cancellable continuation is
 * created and resumed by a listener that runs on the completing thread, and cancelling the
 * coroutine cancels the future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public abstract class FutureAwaiter {
   public static final Object await(ListenableFuture future, SuspendLambdaBase continuation) {
        try {
            try {
                // lets the checked ExecutionException from getNow be caught below
                if (false) {
                    throw (ExecutionException) null;
                }
                if (future.isDone()) {
                    return FutureUtils.getUninterruptibly(future);
                }
            } catch (ExecutionException e) {
                // The ExecutionException wrapper is dropped, so callers see the original failure.
                Throwable cause = e.getCause();
                cause.getClass();
                throw cause;
            }

            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, CoroutineUtils3.getIntercepted(continuation));
            cancellable.initCancellability();
            future.addListener(new CleanupCallback(10, future, cancellable), DirectExecutor.INSTANCE);
            cancellable.invokeOnCancellation(new CancelFutureHandler(1, future));
            // Returns the continuation's result, which is the suspension marker while the future
            // is still pending.
            return cancellable.getResult();
        } catch (Throwable t) {
            throw rethrow(t);
        }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
   }
}
