package unnamed;

/**
 * Receives what {@link ObjectPool#readFrom} produces, one value per call.
 */
public interface FlowSink {
    Object emit(Object value, Continuation continuation);
}
