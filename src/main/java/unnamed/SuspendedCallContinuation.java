/*
 * Resumable state machine driven by label. The first resume runs the block, the second returns the
 * result it was resumed with, and any later one fails.
 */
package unnamed;

/** Continuation that calls {@code function} with {@code scope} and itself, then returns the resumed result. */
public final class SuspendedCallContinuation extends BaseNode {
    public int label;
    public final Function2 function;
    public final Continuation scope;

    public SuspendedCallContinuation(Continuation continuation, Continuation afterBlock, Function2 scopeBlock) {
        super(continuation);
        this.function = scopeBlock;
        this.scope = afterBlock;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                label = 1;
                // A failure passed in is rethrown before the block runs.
                ResultKt.unwrapOrThrow(result);
                Function2 block = function;
                FunctionArity.markArity(2, block);
                // Whatever the block returns is returned as is. A later resume arrives with label
                // 1 and hands back the result it carries.
                return block.invoke(scope, this);
            case 1:
                label = 2;
                ResultKt.unwrapOrThrow(result);
                return result;
            default:
                DispatchingAdapter.throwIllegalStateMessage("This coroutine had already completed");
                return null;
        }
    }
}
