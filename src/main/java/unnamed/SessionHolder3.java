package unnamed;

/**
 * Holds the surface callbacks of one player, so a task can reach that player when a frame has been
 * rendered to its output.
 */
public final class SessionHolder3 {
    public final VideoSurfaceCallbacks callbacks;
    /** Player role: the host of the player whose overlay state it keeps. */
    public PlayerHost host;
    /** Analytics role: the player whose events are collected, and where its renderer events go. */
    public PlayerHolder player;
    public RendererEventSink listener;

    public SessionHolder3(VideoSurfaceCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
