/*
 * On resume, stores the value in result, sets the sign bit of flags and calls the owner's resume
 * with itself, so the owner can read result, label and flags to continue.
 */
package unnamed;

public final class ContinuationImpl4 extends ContextualCoroutine {
    public final CoroutineOwner2 stateMachine;
    public CoroutineOwner2 caller;
    public Object result;
    public int label;
    public int flags;

    public ContinuationImpl4(CoroutineOwner2 owner, ContextualCoroutine completion) {
        super(completion);
        this.stateMachine = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return this.stateMachine.resume(this);
    }
}
