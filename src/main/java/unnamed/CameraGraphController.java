package unnamed;

/** Drives a camera graph; its connection callbacks hear what the graph reports. */
public final class CameraGraphController {
    private final ConnectionCallbacks callbacks = new ConnectionCallbacks();

    public ConnectionCallbacks getCallbacks() {
        return this.callbacks;
    }
}
