package unnamed;

/** Where and how the host's stream is pushed: the ingest addresses and the chosen quality rung. */
public final class IngestConfig {
    /** RTMP server address; the push address is this, a slash, then streamKey. */
    public final String serverUrl;
    public final String streamKey;
    /** SRT address, or "" when the server offers none. */
    public final String srtUrl;
    public final int width;
    public final int height;
    public final int fps;
    public final int videoBitrateKbps;
    public final int audioBitrateKbps;
    /** Audio rate used when the Live is audio only. */
    public final int audioOnlyBitrateKbps;
    /** Seconds between keyframes. */
    public final int iFrameInterval;
    /** How long a dropped connection may try to come back before the Live ends. */
    public final int reconnectTimeoutSeconds;

    public IngestConfig(String serverUrl, String streamKey, String srtUrl, int width, int height, int fps,
            int videoBitrateKbps, int audioBitrateKbps, int audioOnlyBitrateKbps, int iFrameInterval,
            int reconnectTimeoutSeconds) {
        this.serverUrl = serverUrl;
        this.streamKey = streamKey;
        this.srtUrl = srtUrl;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.videoBitrateKbps = videoBitrateKbps;
        this.audioBitrateKbps = audioBitrateKbps;
        this.audioOnlyBitrateKbps = audioOnlyBitrateKbps;
        this.iFrameInterval = iFrameInterval;
        this.reconnectTimeoutSeconds = reconnectTimeoutSeconds;
    }
}
