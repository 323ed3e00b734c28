/*
 * Static helpers that start, run and intercept coroutine continuations. createCoroutine and
 * runSuspend both choose a continuation wrapper by whether a continuation's context is the
 * EmptyContext.INSTANCE singleton, compared by identity. getIntercepted lazily builds the
 * intercepted form and caches it in the continuation's scope field, so repeated calls return the
 * same object.
 */
package unnamed;

public abstract class CoroutineUtils3 {
    /**
     * Delegates to the block's own ContextualCoroutine method when it has one; otherwise the wrapper
     * depends on whether the context is empty.
     */
    public static Continuation createCoroutine(Continuation completion, Continuation continuation, Function2 block) {
        // A null block throws NullPointerException before any continuation is created.
        block.getClass();
        Continuation continuation2 = continuation;
        if (block instanceof ContextualCoroutine) {
            return ((ContextualCoroutine) block).createCoroutineUnintercepted(continuation2, completion);
        }

        Continuation continuation3 = continuation2;
        CoroutineContext owner = continuation3.getContext();
        if (owner == EmptyContext.INSTANCE) {
            Function2 function = block;
            return new SuspendedCallContinuation(continuation3, completion, function);
        }

        return new DispatchedContinuation(continuation3, owner, block, completion);
    }

    /**
     * Wraps completion so the block receives a ContextualCoroutine carrying the same context, then
     * returns whatever the block returns.
     */
    public static Object runSuspend(Function2 block, Object receiver, Continuation completion) {
        block.getClass();

        CoroutineContext value = completion.getContext();
        CoroutineContext empty = EmptyContext.INSTANCE;

        // An empty context needs no stored context, so the lighter CompletionContinuation is used.
        // Any other context is kept in a SuspendLambdaContinuation.
        ContextualCoroutine wrapped = value == empty
                ? new CompletionContinuation(completion)
                : new SuspendLambdaContinuation(completion, value);

        FunctionArity.markArity(2, block);

        Object result = block.invoke(receiver, wrapped);
        return result;
    }

    /** Kotlin-coroutine form of runSuspend: calls the block with receiver and completion, unwrapped. */
    public static Object runSuspend(kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<Object>, Object> block, Object receiver, kotlin.coroutines.Continuation<Object> completion) {
        // A null block throws NullPointerException, as in the other form.
        block.getClass();
        FunctionArity.markArity(2, block);
        return block.invoke(receiver, completion);
    }

    /**
     * The first call fills scope. Later calls return that cached value, so an interceptor added to
     * the context afterwards is not seen.
     */
    public static Continuation getIntercepted(Continuation continuation) {
        continuation.getClass();

        Continuation stageRef = continuation;
        ContextualCoroutine owner = stageRef instanceof ContextualCoroutine
                ? (ContextualCoroutine) stageRef
                : null;

        if (owner != null) {
            Continuation stored = owner.scope;
            if (stored == null) {
                CoroutineContext baseContext = owner.getContext();
                CoroutineContext.Key dispatcherKey = ContextElementKey.INTERCEPTOR;
                Object element = baseContext.get(dispatcherKey);
                AbstractBaseConstants dispatcher = (AbstractBaseConstants) element;

                // With no interceptor in the context, the continuation itself is cached, so the
                // context lookup runs only once.
                if (dispatcher != null) {
                    Continuation wrapped = owner;
                    Continuation continuation2 = new InterceptedContinuation(dispatcher, wrapped);
                    owner.scope = continuation2;
                    return continuation2;
                }

                Continuation continuation3 = owner;
                owner.scope = continuation3;
                return continuation3;
            }

            return stored;
        }

        // Continuations that are not ContextualCoroutine come back unchanged, and nothing is
        // cached for them.
        return continuation;
    }
}
