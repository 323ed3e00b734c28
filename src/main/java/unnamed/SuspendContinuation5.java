/*
 * Continuation for SuspendOwner that stores the resumed result, sets the sign bit of label, and
 * calls SuspendOwner.continueSuspend again with itself.
 */
package unnamed;

public final class SuspendContinuation5 extends ContextualCoroutine {
    public Object result;
    public final SuspendOwner owner;
    public int label;

    public SuspendContinuation5(SuspendOwner suspendOwner, ContextualCoroutine continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendOwner.continueSuspend(this.owner, null, 0L, this);
    }
}
