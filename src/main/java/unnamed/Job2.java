package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A coroutine's job: the context element, under {@link ContinuationKey#KEY}, that is active until
 * the coroutine completes or is cancelled.
 */
public interface Job2 extends CoroutineContext.Element {
    /** The key a job is found under in a context. */
    ContinuationKey Key = ContinuationKey.KEY;

    /** True from start until the job completes or is cancelled. */
    boolean isActive();

    /** Starts a lazily started job; false when it was already started. */
    boolean start(Object unused);

    /** Cancels the job with the cause, or with a default cause when null. */
    void cancel(CancellationException cause);

    /** The cause a cancelled or completed job was cancelled with. */
    CancellationException getCancellationException();

    /** Suspends until the job is complete; returns KotlinUnit or COROUTINE_SUSPENDED. */
    Object awaitCompletion(Continuation continuation);

    /**
     * Calls handler with the completion cause (null on success) when the job completes, or when
     * it starts cancelling if onCancelling; the returned handle unregisters it.
     */
    Coroutine invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, ResultCallback9 handler);
}
