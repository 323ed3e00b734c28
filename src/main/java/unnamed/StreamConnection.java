package unnamed;

/**
 * A stream's connection; setup failures are reported to listener.
 */
public class StreamConnection {
    public final EditorCallback2 listener;

    public StreamConnection(EditorCallback2 listener) {
        this.listener = listener;
    }
}
