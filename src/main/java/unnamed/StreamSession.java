package unnamed;

/**
 * A streaming session; setup failures are reported to listener.
 */
public class StreamSession {
    public final EditorCallback2 listener;

    public StreamSession(EditorCallback2 listener) {
        this.listener = listener;
    }
}
