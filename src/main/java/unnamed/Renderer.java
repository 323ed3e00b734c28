package unnamed;

/**
 * The call's audio path: while muted it sends silence in place of the microphone; enabled turns
 * on the video side of the call.
 */
public final class Renderer {
    public volatile boolean muted;
    public volatile boolean enabled;
}
