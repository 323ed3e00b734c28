/*
 * Holds two helpers. checkRange rejects a toIndex greater than a size, and yieldNow suspends the
 * current coroutine by re-dispatching its intercepted continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineUtilsKt {
    public static final void checkRange(int i, int i2) {
        // Equal values pass. For example, checkRange(5, 3) throws IndexOutOfBoundsException, while
        // checkRange(3, 3) returns normally.
        if (i > i2) {
            Preconditions3.throwIndexOutOfBounds(HashUtils.joinWithInts(i, i2, "toIndex (", ") is greater than size (", ")."));
        }
    }

    /** Re-dispatches the intercepted continuation so other work can run first. */
    public static final Object yieldNow(final ContextualCoroutine coroutine) {
        CoroutineContext defaultContext = coroutine.getDefaultContext();
        CoroutineJobs.ensureActive(defaultContext);
        Continuation continuation = CoroutineUtils3.getIntercepted(coroutine);
        InterceptedContinuation intercepted = continuation instanceof InterceptedContinuation ? (InterceptedContinuation) continuation : null;
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        // Without an InterceptedContinuation there is nothing to re-dispatch, so Unit is returned
        // and the caller continues without suspending.
        if (intercepted == null) {
            result = unit;
        } else {
            AbstractBaseConstants dispatcher = intercepted.dispatcher;
            if (DispatchUtils.safeIsDispatchNeeded(dispatcher, defaultContext)) {
                intercepted.pendingResult = unit;
                intercepted.resumeMode = 1;
                dispatcher.dispatch(defaultContext, intercepted);
            } else {
                // When the dispatcher reports that no dispatch is needed, an UnconfinedElement is
                // added to the context and dispatch is still called.
                CoroutineContext yieldContext = defaultContext.plus(new UnconfinedElement(UnconfinedElement.INSTANCE));
                intercepted.pendingResult = unit;
                intercepted.resumeMode = 1;
                dispatcher.dispatch(yieldContext, intercepted);
            }
        }
        // COROUTINE_SUSPENDED is returned whenever a dispatch was made; Unit is returned only on
        // the no-intercept path.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
    }
}
