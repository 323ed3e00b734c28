package unnamed;

/**
 * A streaming protocol client; setup failures are reported to listener.
 */
public class StreamClient {
    public final LiveStreamListener listener;

    public StreamClient(LiveStreamListener listener) {
        this.listener = listener;
    }
}
