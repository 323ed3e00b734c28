package unnamed;

/** The owner of a queued listener event: state holds the state the event reads. */
public final class StateEventSource {
    public StateNode state;

    public StateEventSource(StateNode state) {
        this.state = state;
    }
}
