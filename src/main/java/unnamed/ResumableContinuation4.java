/*
 * Continuation that stores the resumed result and re-enters its owning suspend function with
 * itself.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class ResumableContinuation4 extends ContextualCoroutine {
    public Object result;

    public int state;

    public final SuspendFunction owner;

    public String tag;

    public StateFlow frame;

    public ResumableContinuation4(SuspendFunction owner, ContextualCoroutine completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit before re-entering the owner
        this.state |= Integer.MIN_VALUE;
        // Whatever owner.execute returns is passed back unchanged, with null as its first
        // argument.
        return this.owner.execute(null, this);
    }
}
