package unnamed;

/**
 * The frame of ServiceAdapter.collect: its label (sign bit set while it is being resumed), the
 * result it was resumed with and the safe collector it is collecting through.
 */
public final class CollectContinuation extends ContextualCoroutine {
    public final ServiceAdapter owner;
    public Object result;
    public int label;
    public FlowCollectorHolder collector;

    public CollectContinuation(ServiceAdapter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.collect(collector != null ? collector.downstream : null, this);
    }
}
