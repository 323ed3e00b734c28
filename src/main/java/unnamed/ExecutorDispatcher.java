/*
 * Adapts a java.util.concurrent Executor into a coroutine dispatcher that can also delay and time
 * out work. Tasks go straight to the executor. Delays and timeouts use the executor only when it
 * is a ScheduledExecutorService, and fall back to FallbackDelay when it is not or when scheduling
 * is rejected. A rejected task cancels the Job in the coroutine context, and dispatch then reruns
 * the task on IoDispatcher so it still executes. Equality, hashing and toString all follow the
 * wrapped executor.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ClosableSession implements Delay {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method removeOnCancelMethod = ConcurrentHelpers.setRemoveOnCancelPolicyMethod;
        // Reflectively turns on remove-on-cancel for a ScheduledThreadPoolExecutor, so cancelled
        // delayed tasks leave its queue; a missing method skips the step, and any thrown error is
        // swallowed so construction never fails here.
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (scheduledThreadPoolExecutor != null) {
                Method removeOnCancelMethod2 = ConcurrentHelpers.setRemoveOnCancelPolicyMethod;
                if (removeOnCancelMethod2 != null) {
                    removeOnCancelMethod2.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // The task is not dropped: its Job is cancelled with the rejection as the cause, and
            // the runnable still runs on IoDispatcher.
            CancellationException cancellationException = CancellationUtils.cancellationWithCause("The task was rejected", e);
            Job2 job2 = (Job2) coroutineContext.get(ContinuationKey.KEY);
            if (job2 != null) {
                job2.cancel(cancellationException);
            }
            SchedulerDispatcher defaultScheduler = DispatcherRegistry.defaultScheduler;
            IoDispatcher.INSTANCE.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the executors by identity, which matches identityHashCode below, so two
        // wrappers around the same executor are equal.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final Coroutine invokeOnTimeout(long j, TimeoutCoroutine block, CoroutineContext coroutineContext) {
        ScheduledFuture scheduledFuture;
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService != null) {
            try {
                // The delay is in milliseconds; a rejected schedule cancels the Job and leaves
                // scheduledFuture null, which sends the timeout to FallbackDelay.
                scheduledFuture = scheduledExecutorService.schedule(block, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = CancellationUtils.cancellationWithCause("The task was rejected", e);
                Job2 job2 = (Job2) coroutineContext.get(ContinuationKey.KEY);
                if (job2 != null) {
                    job2.cancel(cancellationException);
                }
                scheduledFuture = null;
            }
        } else {
            scheduledFuture = null;
        }
        // When scheduling succeeded, the returned handle wraps that future.
        return scheduledFuture != null ? new DisposableFutureHandle(scheduledFuture) : FallbackDelay.INSTANCE.invokeOnTimeout(j, block, coroutineContext);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuationImpl continuation) {
        ScheduledFuture scheduledFuture;
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService != null) {
            // The delayed task carries this dispatcher and the continuation; the continuation's
            // context is used to find the Job if the schedule is rejected.
            DelayedCallback2 delayedCallback2 = new DelayedCallback2(10, this, continuation);
            CoroutineContext coroutineContext = continuation.getContext();
            try {
                scheduledFuture = scheduledExecutorService.schedule(delayedCallback2, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = CancellationUtils.cancellationWithCause("The task was rejected", e);
                Job2 job2 = (Job2) coroutineContext.get(ContinuationKey.KEY);
                if (job2 != null) {
                    job2.cancel(cancellationException);
                }
                scheduledFuture = null;
            }
        } else {
            scheduledFuture = null;
        }
        if (scheduledFuture != null) {
            // Registers a CancelFutureHandler wrapping the scheduled future with the
            // continuation's cancellation.
            continuation.invokeOnCancellation(new CancelFutureHandler(0, scheduledFuture));
        } else {
            FallbackDelay.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
        }
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final void close() {
        // Only an ExecutorService can be shut down, and other executors are left alone; shutdown
        // stops new tasks but lets already queued tasks finish.
        Executor executor = this.executor;
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }
}
