/*
 * Continuation frame for FlowOperator.collect that keeps the resume label, the last result and
 * slots for saved locals, then re-enters collect with itself on resume.
 */
package unnamed;

public final class SuspendCallbackState extends ContextualCoroutine {
    public int label;
    public final FlowOperator owner;
    public Object result;
    public Object first;
    public Object second;
    public Object third;
    public DeferredAction flowCollector;
    public FilterState collector;
    public SuspendCallbackState(FlowOperator owner, ContextualCoroutine completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit tells collect it is resuming this frame rather than starting fresh.
        this.label |= 0x80000000;
        return this.owner.collect(null, this);
    }
}
