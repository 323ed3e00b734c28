package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineJobs {
    /**
     * Starts the job, then waits for it. Returns the suspended marker if the wait suspends,
     * otherwise Unit.
     */
    public static final Object yieldUntilJobComplete(Job2 job2, ContextualCoroutine continuationDispatcher) {
        Object awaitCompletion;
        job2.start(null);
        awaitCompletion = job2.awaitCompletion(continuationDispatcher);
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (awaitCompletion == suspendState) {
            return awaitCompletion;
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * A context without a job passes; only an inactive job throws its cancellation exception.
     */
    public static final void ensureActive(CoroutineContext jobContext) {
        Job2 job2 = (Job2) jobContext.get(ContinuationKey.KEY);
        if (job2 != null && !job2.isActive()) {
            throw job2.getCancellationException();
        }
    }

    /**
     * A context without a job is reported through throwIllegalStateWith.
     */
    public static final Job2 requireJob(CoroutineContext jobContext) {
        Job2 job2 = (Job2) jobContext.get(ContinuationKey.KEY);
        if (job2 != null) {
            return job2;
        }
        MultiTaskHandler.throwIllegalStateWith("Current context doesn't contain Job in it: ", jobContext);
        return null;
    }

    public static final Coroutine invokeOnCompletion(Job2 job2, boolean z, AbstractJobChild abstractJobChild) {
        // A Job attaches the handler directly. Other jobs get it wrapped as a callback,
        // with its isActive value passed as the first flag.
        if (job2 instanceof Job) {
            return ((Job) job2).attach(z, abstractJobChild);
        }
        // other job types get the handler wrapped as a plain callback
        return job2.invokeOnCompletion(abstractJobChild.isActive(), z, new ActionDispatcher2(1, abstractJobChild, AbstractJobChild.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 0, 7));
    }
}
