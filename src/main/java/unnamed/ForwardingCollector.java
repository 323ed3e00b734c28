package unnamed;

/**
 * Passes each value on to another collector unchanged.
 */
public final class ForwardingCollector implements CoroutineScope2 {
    public final CoroutineScope2 downstream;
    public final int kind;

    public ForwardingCollector(CoroutineScope2 downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
