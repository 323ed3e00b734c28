/*
 * Continuation for a suspending call on ContinuationOwner. When resumed, it stores the result,
 * sets the sign bit of state, and calls owner.invoke with itself.
 */
package unnamed;

public final class SuspendWrapper extends ContextualCoroutine {
    public final ContinuationOwner owner;
    public Object result;
    public int state;

    public SuspendWrapper(ContinuationOwner continuationOwner, ContextualCoroutine completion) {
        super(completion);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.invoke(this);
    }
}
