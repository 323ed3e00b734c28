package unnamed;

/**
 * A continuation wrapped by its dispatcher: resuming it hands the step to the dispatcher, which
 * runs it (this task) on its own thread.
 */
public final class InterceptedContinuation extends QueuedTask implements Continuation {
    /** No result is waiting to be delivered. */
    public static final Object UNDEFINED = new Object();
    /** The reusable slot is taken by a suspension that is going on. */
    public static final Object REUSABLE_CLAIMED = new Object();

    public final AbstractBaseConstants dispatcher;
    public final ContextualCoroutine continuation;
    /** The thread-element count of the context, computed once. */
    public final Object contextState;
    /** The result the next run delivers. */
    public Object pendingResult = UNDEFINED;
    /** How the result is delivered: 0 atomic, 1 cancellable. */
    public int resumeMode;
    /** A reusable cancellable continuation, REUSABLE_CLAIMED, a postponed cause, or null. */
    public volatile Object reusable;

    public InterceptedContinuation(AbstractBaseConstants dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = (ContextualCoroutine) continuation;
        this.contextState = CoroutineUtils2.getFirstElement(continuation.getContext());
    }

    @Override
    public final CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    /** Waits while a suspension still holds the reusable slot. */
    public final void awaitReusability() {
        while (this.reusable == REUSABLE_CLAIMED) {
            Thread.yield();
        }
    }

    /** The reusable cancellable continuation, or null when there is none. */
    public final CancellableTask reusableContinuation() {
        Object state = this.reusable;
        return state instanceof CancellableTask ? (CancellableTask) state : null;
    }

    /**
     * Keeps a cancellation that came while the slot was claimed, to be delivered when the
     * suspension resumes; true when it was kept.
     */
    public final synchronized boolean handlesException(Throwable cause) {
        Object state = this.reusable;
        if (state == REUSABLE_CLAIMED) {
            this.reusable = cause;
            return true;
        }
        return state instanceof Throwable;
    }

    /** A failure in the dispatch machinery itself goes to the thread's uncaught handler. */
    public final void handleFatalException(Throwable th) {
        Thread thread = Thread.currentThread();
        Error error = new Error("Fatal exception in coroutines machinery for " + this, th);
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler == null) {
            throw error;
        }
        handler.uncaughtException(thread, error);
    }

    @Override
    public final void resumeWith(Object result) {
        CoroutineContext context = this.continuation.getContext();
        if (this.dispatcher.isDispatchNeeded(context)) {
            Throwable failure = Result.exceptionOrNull(result);
            this.pendingResult = failure != null ? new CancelledResult(failure, false) : result;
            this.resumeMode = 0;
            this.dispatcher.dispatch(context, this);
            return;
        }
        this.continuation.resumeWith(result);
    }

    /** Delivers the pending result to the continuation, with the context's thread elements set. */
    @Override
    public final void run() {
        try {
            Object state = this.pendingResult;
            this.pendingResult = UNDEFINED;
            CoroutineContext context = this.continuation.getContext();
            Object oldState = CoroutineUtils2.tryFetchElement(context, this.contextState);
            try {
                Object result = state instanceof CancelledResult ? new Failure(((CancelledResult) state).cause) : state;
                this.continuation.resumeWith(result);
            } finally {
                CoroutineUtils2.restore(context, oldState);
            }
        } catch (Throwable th) {
            handleFatalException(th);
        }
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + this.continuation + ']';
    }
}
