/*
 * Carries state for CoroutineStateMachine.execute across a suspension: invokeSuspend stores the
 * resumed value in result, sets the top bit of resumeFlags, and calls execute again with
 * placeholder arguments and this object last.
 */
package unnamed;

import java.util.List;

public final class CoroutineState extends ContextualCoroutine {
    public int count;
    public int offset;
    public final CoroutineStateMachine owner;
    public StateHolder3 sourceState;
    public List resultList;
    public int resumeFlags;
    public Object result;

    public CoroutineState(CoroutineStateMachine owner, ContextualCoroutine delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.execute(null, 0, 0, 0, null, this);
    }
}
