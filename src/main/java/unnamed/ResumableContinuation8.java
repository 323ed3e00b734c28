/*
 * Continuation for a suspending state machine that keeps the latest result and saved locals
 * between suspensions. invokeSuspend stores the result, sets the top bit of runLevel, and reruns
 * execute with placeholder arguments and itself.
 */
package unnamed;

import java.util.List;

public final class ResumableContinuation8 extends ContextualCoroutine {
    public Object result;
    public final CoroutineStateMachine stateMachine;
    public int runLevel;
    public List savedList;
    public ContextualContinuation savedContinuation;
    public int savedIndex;

    public ResumableContinuation8(CoroutineStateMachine coroutineStateMachine, ContextualCoroutine completion) {
        super(completion);
        this.stateMachine = coroutineStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.runLevel |= Integer.MIN_VALUE;
        return this.stateMachine.execute(null, 0, 0, null, this);
    }
}
