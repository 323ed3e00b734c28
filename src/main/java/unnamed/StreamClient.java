package unnamed;

/**
 * A streaming protocol client; setup failures are reported to listener.
 */
public class StreamClient {
    public final EditorCallback2 listener;

    public StreamClient(EditorCallback2 listener) {
        this.listener = listener;
    }
}
