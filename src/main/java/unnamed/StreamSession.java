package unnamed;

/**
 * A streaming session; setup failures are reported to listener.
 */
public class StreamSession {
    public final LiveStreamListener listener;

    public StreamSession(LiveStreamListener listener) {
        this.listener = listener;
    }
}
