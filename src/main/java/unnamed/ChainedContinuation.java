/*
 * Continuation frame for DataRepository.load. Its fields keep the suspended call's locals;
 * invokeSuspend stores the result, sets the sign bit in state and calls load again, passing this
 * frame.
 */
package unnamed;

public final class ChainedContinuation extends ContextualCoroutine {
    public Long savedLong;
    public StoredEntry entry;
    public DataRecord record;
    public int index;
    public final DataRepository owner;
    public Object value;
    public int state;

    public ChainedContinuation(DataRepository owner, ContextualCoroutine completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, null, 0, null, null, this);
    }
}
