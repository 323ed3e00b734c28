package unnamed;

/**
 * Runs a suspend block on the current thread in another coroutine context (same dispatcher).
 */
public final class ContextRunner {
    private ContextRunner() {
    }

    /**
     * Calls block with value as receiver in newContext: the context's thread elements are set for
     * the call (countOrElement is what CoroutineUtils2.getFirstElement gave for it) and put back
     * after. The block's continuation carries newContext and resumes continuation when done.
     * Returns the block's result, or the suspension marker.
     */
    public static Object runWithContext(CoroutineContext newContext, Object value, Object countOrElement, Function2 block,
            Continuation continuation) {
        Object oldValue = CoroutineUtils2.tryFetchElement(newContext, countOrElement);
        try {
            return block.invoke(value, new SuspendLambdaContinuation(continuation, newContext));
        } finally {
            CoroutineUtils2.restore(newContext, oldValue);
        }
    }
}
