package unnamed;

/**
 * A stream's connection; setup failures are reported to listener.
 */
public class StreamConnection {
    public final EditorCallback2 listener;

    public StreamConnection(EditorCallback2 listener) {
        this.listener = listener;
    }

    /** Set once a read failed: the connection takes no new exchanges. */
    public boolean noNewExchanges;

    public void markUnusable() {
        this.noNewExchanges = true;
    }
}
