package unnamed;

/**
 * A flow collector that checks each emission comes from the coroutine context it collects in
 * (SwitchCallback2 kind 7 folds an emitting context against {@link #context}), passing each value on
 * to {@link #downstream}; as a continuation it releases its intercepted state with dispose().
 */
public final class FlowCollectorHolder extends ContextualCoroutine implements FlowCollector {
    /** The context the collector collects in. */
    public final CoroutineContext context;
    /** The collector values are passed on to; null when only the context is checked. */
    public final FlowCollector downstream;

    public FlowCollectorHolder(CoroutineContext context) {
        this(null, context);
    }

    public FlowCollectorHolder(FlowCollector downstream, CoroutineContext context) {
        super(null, context);
        this.downstream = downstream;
        this.context = context;
    }

    /** The collector runs no body of its own: a resume hands the result straight back. */
    @Override
    public Object invokeSuspend(Object result) {
        return result;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
