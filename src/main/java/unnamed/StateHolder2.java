package unnamed;

/**
 * Holds one playback source plus two flags, both false until assigned.
 */
public final class StateHolder2 {
    public boolean hasPending;
    public boolean isReady;
    public final PlaybackSource source;

    public StateHolder2(PlaybackSource playbackSource) {
        this.source = playbackSource;
    }
}
