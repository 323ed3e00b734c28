package unnamed;

/** A cold flow: collect runs it, handing each value to the collector. */
public interface SourceFlow {
    Object collect(FlowCollector collector, Continuation continuation);
}
