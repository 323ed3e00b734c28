package unnamed;

/** Where the host's own Live stands on the go-live screen. */
public enum LiveState {
    /** Setting up: preview and the composer. */
    IDLE,
    /** Streaming and taking comments. */
    LIVE,
    /** Ended: the summary is shown. */
    ENDED
}
