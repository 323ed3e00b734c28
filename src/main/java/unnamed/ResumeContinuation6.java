/*
 * Continuation that resumes ContinuationOwner's suspended execute call.
 */
package unnamed;

public final class ResumeContinuation6 extends ContextualCoroutine {
    public boolean started;
    public Object result;
    public int stateBits;
    public final ContinuationOwner owner;

    public ResumeContinuation6(ContinuationOwner continuationOwner, ContextualCoroutine contextualCoroutine) {
        super(contextualCoroutine);
        this.owner = continuationOwner;
    }

    @Override // unnamed.ContextualCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateBits after storing the resumed value. It then re-enters
        // execute with this same object, so execute sees both the value and the flag.
        this.stateBits |= Integer.MIN_VALUE;
        return ContinuationOwner.execute(this.owner, false, this);
    }
}
