/*
 * Resumes SuspendingSource.execute: invokeSuspend saves the incoming result, sets the top bit of
 * resultState, and calls execute again with itself as the continuation.
 */
package unnamed;

public final class StateMachineContinuation extends ContextualCoroutine {
    public final SuspendingSource host;
    public FlowState stateHolder;
    public String tag;
    public Object result;
    public int resultState;

    public StateMachineContinuation(SuspendingSource callable, ContextualCoroutine continuation) {
        super(continuation);
        this.host = callable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.host.execute(null, this);
    }
}
