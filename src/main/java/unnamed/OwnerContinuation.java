/*
 * Continuation that records each resumed result and re-enters CoroutineOwner.process with itself,
 * where label and L$0 carry the suspended state.
 */
package unnamed;

public final class OwnerContinuation extends ContextualCoroutine {
    public Object result;
    public int label;
    public Object L$0;
    public final CoroutineOwner this$0;

    public OwnerContinuation(CoroutineOwner coroutineOwner, Continuation resumable) {
        super(resumable);
        this.this$0 = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits: a label of 1 becomes
        // Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
