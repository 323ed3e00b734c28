/*
 * Holds the state that CoroutineOwner.invokeSuspend needs across a suspension. On resume it
 * records the result, sets the sign bit of label and re-enters invokeSuspend with itself.
 * savedIndex and savedValue carry values between those calls.
 */
package unnamed;

/** Continuation that resumes {@link CoroutineOwner#invokeSuspend}, keeping a saved index and value. */
public final class SuspendStateContinuation extends ContextualCoroutine {
    public int label;
    public int savedIndex;
    public Object result;
    public Object savedValue;
    public final CoroutineOwner owner;

    public SuspendStateContinuation(CoroutineOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
