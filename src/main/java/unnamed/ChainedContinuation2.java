/*
 * Holds the state of a suspended call to CoroutineOwner2.execute; on resumption it records the
 * result, sets the high bit of stateBits and calls execute(0, this) again with itself as the
 * continuation.
 */
package unnamed;

public final class ChainedContinuation2 extends ContextualCoroutine {
    public int spilledInt;
    public int spilledInt2;
    public CoroutineOwner2 spilledOwner;
    public Object result;
    public int stateBits;
    public final CoroutineOwner2 owner;

    public ChainedContinuation2(CoroutineOwner2 owner, ContextualCoroutine completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.execute(0, this);
    }
}
