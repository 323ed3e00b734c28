package unnamed;

/**
 * Wraps a flow collector so that each value is handed to it in the collector's own context
 * (emitContext, e.g. while the flow runs in another context on the same dispatcher), on the
 * current thread.
 */
public final class UndispatchedContextCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final CoroutineContext emitContext;
    /** What CoroutineUtils2.getFirstElement gives for emitContext, computed once. */
    public final Object countOrElement;

    public UndispatchedContextCollector(FlowCollector downstream, CoroutineContext emitContext) {
        this.downstream = downstream;
        this.emitContext = emitContext;
        this.countOrElement = CoroutineUtils2.getFirstElement(emitContext);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return ContextRunner.runWithContext(emitContext, value, countOrElement, new Function2() {
            @Override
            public Object invoke(Object item, Object completion) {
                return downstream.emit(item, (Continuation) completion);
            }
        }, continuation);
    }

    /** Re-entered by its continuation once the awaited emit is done: hands on that result (a failure is thrown). */
    Object invoke(Object value, FlowResumeContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.collector);
        return continuation.collector;
    }
}
