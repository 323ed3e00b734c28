package unnamed;

public final class CallbackForwarder implements PlayerEventListener {
    public final NlePlaybackController controller;

    public CallbackForwarder(NlePlaybackController controller) {
        super();
        this.controller = controller;
    }

    @Override  // unnamed.PlayerEventListener
    public final void onEvent(int event, MediaItem item) {
        this.controller.applyClipAudio();
    }
}
