/*
 * A continuation that re-enters CoroutineStateMachine.execute with itself after a suspension,
 * keeping the resumed value and a state word.
 */
package unnamed;

public final class ContinuationWrapper3 extends ContextualCoroutine {
    public long savedValue;
    public boolean savedFlag;
    public AutoCloseable resource;
    public Object result;
    public int state;
    public final CoroutineStateMachine stateMachine;

    public ContinuationWrapper3(CoroutineStateMachine coroutineStateMachine, ContextualCoroutine coroutine) {
        super(coroutine);
        this.stateMachine = coroutineStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits of state, marking this call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return CoroutineStateMachine.execute(this.stateMachine, 0L, false, this);
    }
}
