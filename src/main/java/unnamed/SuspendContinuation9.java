/*
 * Continuation for a suspending owner call: on resume it stores the result, sets the sign bit of
 * label, and re-invokes owner with null arguments and itself.
 */
package unnamed;

public final class SuspendContinuation9 extends ContextualCoroutine {
    public Object result;
    public int label;
    public final SuspendFunction owner;
    public KeyOperations stateHolder;
    public ChunkHeader completionState;

    public SuspendContinuation9(SuspendFunction owner, ContextualCoroutine completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke((KeyOperations) null, (ChunkHeader) null, this);
    }
}
