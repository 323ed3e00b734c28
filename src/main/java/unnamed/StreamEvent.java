package unnamed;

/**
 * A change of a stream's connection state.
 */
public final class StreamEvent {
    public final Enum state;

    public StreamEvent(Enum state) {
        this.state = state;
    }
}
