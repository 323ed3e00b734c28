package unnamed;

/**
 * Where the renderer events of a player go: the player's playback side (target), whose analytics
 * collector tells the analytics listeners.
 */
public final class RendererEventSink {
    public final VideoTrackHolder target;

    public RendererEventSink(VideoTrackHolder target) {
        this.target = target;
    }
}
