/*
 * Holds resume state for a collect step: invokeSuspend stores the resumed value, sets label's top
 * bit and calls SuspendIntrinsics.collect again, passing null, null, false and this object.
 */
package unnamed;

public final class SuspendContinuation11 extends ContextualCoroutine {
    public FlowOwner owner;
    public boolean flag;
    public Object result;
    public int label;

    public SuspendContinuation11(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendIntrinsics.collect(null, null, false, this);
    }
}
