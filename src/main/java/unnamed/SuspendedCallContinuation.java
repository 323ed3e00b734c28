package unnamed;

/** Continuation that calls {@code function} with {@code scope} and itself, then returns the resumed result. */
public final class SuspendedCallContinuation extends BaseNode {
    public int label;
    public final f02 function;
    public final Continuation scope;

    public SuspendedCallContinuation(Continuation continuation, Continuation afterBlock, f02 scopeBlock) {
        super(continuation);
        this.function = scopeBlock;
        this.scope = afterBlock;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Label 0 is the first entry and calls the block, which may suspend. Label 1 returns the
        // resumed result. Any later resume throws.
        switch (label) {
            case 0:
                label = 1;
                lv7.b(result);
                f02 block = function;
                t05.c(2, block);
                return block.j(scope, this);
            case 1:
                label = 2;
                lv7.b(result);
                return result;
            default:
                DispatchingAdapter.throwIllegalStateMessage("This coroutine had already completed");
                return null;
        }
    }
}
