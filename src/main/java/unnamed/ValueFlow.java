package unnamed;

/**
 * A cold stream of values: collect hands each value to collector in turn and returns when the
 * stream ends, or the suspension marker when it has to wait.
 */
public interface ValueFlow {
    Object collect(FlowCollector collector, Continuation continuation);
}
