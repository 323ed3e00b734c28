/*
 * Job child whose handleError takes the failure result from its job and passes it to a cancellable
 * continuation.
 */
package unnamed;

public final class ResumeOnCancelHandler extends AbstractJobChild {
    public final CancellableContinuationImpl continuation;

    public ResumeOnCancelHandler(CancellableContinuationImpl dispatcher3) {
        this.continuation = dispatcher3;
    }

    @Override
    public final boolean isActive() {
        // Always true. CoroutineJobs.invokeOnCompletion passes this value as the first flag when
        // the job is not a Job.
        return true;
    }

    @Override
    public final void handleError(Throwable th) {
        Job job = getJob();
        CancellableContinuationImpl dispatcher3 = this.continuation;
        Throwable result = dispatcher3.getResult(job);
        boolean isResumed = dispatcher3.isResumed();
        // An already resumed continuation whose delegate handles the result stops here. Otherwise
        // it is completed exceptionally, and a resume is dispatched only if it is still not
        // resumed.
        if (isResumed) {
            if (((InterceptedContinuation) dispatcher3.delegate).handlesException(result)) {
                return;
            }
        }
        dispatcher3.completeExceptionally(result);
        if (!dispatcher3.isResumed()) {
            dispatcher3.dispatchResume();
        }
    }
}
