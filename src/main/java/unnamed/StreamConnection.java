package unnamed;

/**
 * A stream's connection; setup failures are reported to listener.
 */
public class StreamConnection {
    public final LiveStreamListener listener;

    public StreamConnection(LiveStreamListener listener) {
        this.listener = listener;
    }

    /** Set once a read failed: the connection takes no new exchanges. */
    public boolean noNewExchanges;

    public void markUnusable() {
        this.noNewExchanges = true;
    }
}
