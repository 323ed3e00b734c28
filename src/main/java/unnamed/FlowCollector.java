package unnamed;

/**
 * Receives the values of a flow, one emit call per value. emit may suspend: it then returns the
 * suspension marker and resumes continuation later.
 */
public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
