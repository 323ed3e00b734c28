package unnamed;

/** Marker symbols of channels, compared by identity. */
public final class ChannelSymbols {
    /** Nothing is held. */
    public static final ClosedState NO_ELEMENT = new ClosedState(2, "NO_ELEMENT");

    private ChannelSymbols() {
    }
}
