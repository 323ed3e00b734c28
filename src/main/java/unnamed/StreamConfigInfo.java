package unnamed;

/**
 * A camera's stream configuration, as HighSpeedCapabilities loads it once.
 */
public final class StreamConfigInfo {
    public final StreamMapHolder streamConfig;

    public StreamConfigInfo(StreamMapHolder streamConfig) {
        this.streamConfig = streamConfig;
    }
}
