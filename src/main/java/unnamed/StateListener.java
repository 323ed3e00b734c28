package unnamed;

/**
 * Listens to the stream clients of a live stream controller.
 */
public final class StateListener {
    public final LiveStreamController controller;

    public StateListener(LiveStreamController controller) {
        this.controller = controller;
    }
}
