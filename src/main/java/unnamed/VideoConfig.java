package unnamed;

/**
 * Video settings a push client announces to the server; with video disabled only audio is sent.
 */
public final class VideoConfig {
    public int width = 640;
    public int height = 480;
    public int fps = 30;
    public boolean videoDisabled;
}
