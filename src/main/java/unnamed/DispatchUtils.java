/*
 * Resumes coroutine continuations with a result. If the dispatcher asks for a dispatch, the
 * continuation is handed to it; otherwise it runs on the current thread's event loop or is queued
 * there. safeDispatch and safeIsDispatchNeeded wrap any dispatcher failure in a DispatchException,
 * and resumeDispatched uses both. interleave is a separate string helper.
 */
package unnamed;

public abstract class DispatchUtils {
    public static final ClosedState UNDEFINED = new ClosedState(2, "UNDEFINED");
    public static final ClosedState REUSABLE_CLAIMED = new ClosedState(2, "REUSABLE_CLAIMED");

    /**
     * Alternates characters starting with first, which must be as long as second or one longer.
     * For example, "ace" and "bd" give "abcde", while "ab" and "abc" log and return null.
     */
    public static String interleave(String first, String second) {
        int length = first.length() - second.length();
        if (length < 0 || length > 1) {
            Logger2.log("Invalid input received");
            return null;
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        int index = 0;
        while (index < first.length()) {
            sb.append(first.charAt(index));
            if (second.length() > index) {
                sb.append(second.charAt(index));
            }
            index++;
        }
        return sb.toString();
    }

    public static final void resumeDispatched(Continuation continuation, Object obj) {
        Object cancelledResult;
        if (continuation instanceof InterceptedContinuation) {
            InterceptedContinuation interceptedContinuation = (InterceptedContinuation) continuation;
            AbstractBaseConstants dispatcher = interceptedContinuation.dispatcher;
            ContextualCoroutine delegate = interceptedContinuation.continuation;
            // The result saved for a dispatched or queued resume wraps a failure in
            // CancelledResult and keeps a success as is; a direct resume passes obj unchanged.
            Throwable failure = Outcome.exceptionOrNull(obj);
            if (failure == null) {
                cancelledResult = obj;
            } else {
                cancelledResult = new CancelledResult(failure, false);
            }
            // The result and resume mode are saved on the continuation before it is handed over as
            // a Runnable, so the later run can read them.
            if (safeIsDispatchNeeded(dispatcher, delegate.getDefaultContext())) {
                interceptedContinuation.pendingResult = cancelledResult;
                interceptedContinuation.resumeMode = 1;
                safeDispatch(dispatcher, delegate.getDefaultContext(), interceptedContinuation);
                return;
            }
            RefCountedTask eventLoop = ThreadEventLoop.current();
            long refCount = eventLoop.refCount;
            // A refCount of 2^32 or more marks a nested run on this loop, so the continuation is
            // queued rather than resumed inside the current stack.
            if (refCount >= 4294967296L) {
                interceptedContinuation.pendingResult = cancelledResult;
                interceptedContinuation.resumeMode = 1;
                eventLoop.enqueueTask(interceptedContinuation);
                return;
            }
            // acquire(true) is paired with release(true) on each exit: the normal end, or the
            // rethrow when handleFatalException itself fails.
            eventLoop.acquire(true);
            try {
                Job2 job2 = (Job2) delegate.getDefaultContext().get(ContinuationKey.KEY);
                // If the context's job is no longer active, the continuation gets a failure with
                // the job's cancellation exception instead of obj.
                if (job2 == null || job2.isActive()) {
                    Object contextState = interceptedContinuation.contextState;
                    CoroutineContext context = delegate.getDefaultContext();
                    Object state = CoroutineUtils2.tryFetchElement(context, contextState);
                    // Thread context elements are installed before the resume and restored in the
                    // finally block; restore runs when undispatched is null or its releaseContext
                    // returns true.
                    ScopeCoordinator undispatched = state != CoroutineUtils2.NO_THREAD_ELEMENTS ? ContextMerger.attachCoroutineHandler(delegate, context, state) : null;
                    try {
                        delegate.resumeWith(obj);
                    } finally {
                        if (undispatched == null || undispatched.releaseContext()) {
                            CoroutineUtils2.restore(context, state);
                        }
                    }
                } else {
                    interceptedContinuation.resumeWith(new Failure(job2.getCancellationException()));
                }
                // Drains tasks queued on the loop, including any queued during the resume, before
                // the loop is released.
                do {
                } while (eventLoop.runNextTask());
            } catch (Throwable th) {
                try {
                    interceptedContinuation.handleFatalException(th);
                } catch (Throwable th2) {
                    eventLoop.release(true);
                    throw th2;
                }
            }
            eventLoop.release(true);
            return;
        }
        // Continuations of other kinds are resumed directly on the calling thread.
        continuation.resumeWith(obj);
    }

    public static final void safeDispatch(AbstractBaseConstants dispatcher, CoroutineContext context, Runnable runnable) {
        try {
            dispatcher.dispatch(context, runnable);
        } catch (Throwable th) {
            // Dispatcher failures are rethrown wrapped in a DispatchException.
            throw sneakyThrow(new DispatchException(th));
        }
    }

    public static final boolean safeIsDispatchNeeded(AbstractBaseConstants dispatcher, CoroutineContext context) {
        try {
            return dispatcher.isDispatchNeeded(context);
        } catch (Throwable th) {
            throw sneakyThrow(new DispatchException(th));
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable leaves unchanged; the declared return type lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
