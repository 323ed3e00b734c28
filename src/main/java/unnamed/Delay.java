package unnamed;

/** A dispatcher that can run work after a delay: timeouts and resuming a suspended delay. */
public interface Delay {
    /** Runs block after timeMillis; the returned handle cancels it. */
    Coroutine invokeOnTimeout(long timeMillis, TimeoutCoroutine block, CoroutineContext context);

    /** Resumes continuation with Unit after timeMillis, unless it is cancelled first. */
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuationImpl continuation);
}
