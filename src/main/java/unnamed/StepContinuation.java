/*
 * Continuation for StateMachine.step. invokeSuspend stores the resumed value, sets the sign bit of
 * memoizedBits and calls step again with two null arguments and itself.
 */
package unnamed;

/** A continuation of StateMachine's step. */
final class StepContinuation extends ContextualCoroutine {
    public Object value;
    public AudioPacket request;
    public MediaTrackSample listener;
    public Releasable session;
    public KeyOperations response;
    public int memoizedBits;
    public final StateMachine owner;

    public StepContinuation(StateMachine stateMachine, Continuation continuation) {
        super(continuation);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.memoizedBits |= Integer.MIN_VALUE;
        return this.owner.step(null, null, this);
    }
}
