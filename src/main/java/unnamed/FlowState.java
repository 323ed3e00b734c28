package unnamed;

/** State slot a suspended call keeps across its suspension (held only). */
public final class FlowState {
}
