/*
 * emit hands downstream the same continuation and returns whatever downstream.emit returns, so the
 * caller sees the downstream collector's result directly.
 */
package unnamed;

/**
 * Passes each value on to another collector unchanged.
 */
public final class ForwardingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final int kind;

    public ForwardingCollector(FlowCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
