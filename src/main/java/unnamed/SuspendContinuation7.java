/*
 * Resumption point for a suspending call on owner. invokeSuspend stores the result, sets the sign
 * bit of label while keeping its lower bits (label 1 becomes 0x80000001), and then calls
 * owner.resume with null and itself.
 */
package unnamed;

public final class SuspendContinuation7 extends ContextualCoroutine {
    public CoroutineOwner continuation;
    public int label;
    public Object result;
    public final SuspendOwner owner;

    public SuspendContinuation7(SuspendOwner owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        SuspendOwner target = this.owner;
        return target.resume(null, this);
    }
}
