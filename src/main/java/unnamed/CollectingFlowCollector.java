package unnamed;

import java.util.Objects;

/**
 * CollectingFlow's collector: hands a value downstream only when it differs from the previous one
 * (previous.element starts as ThreadGuard.NONE, so the first value always passes).
 */
public final class CollectingFlowCollector implements FlowCollector {
    public final CollectingFlow flow;
    public final ObjectRef previous;
    public final FlowCollector downstream;

    public CollectingFlowCollector(CollectingFlow flow, ObjectRef previous, FlowCollector downstream) {
        this.flow = flow;
        this.previous = previous;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object last = previous.element;
        if (last != ThreadGuard.NONE && Objects.equals(last, value)) {
            return KotlinUnit.INSTANCE;
        }
        previous.element = value;
        return downstream.emit(value, continuation);
    }
}
