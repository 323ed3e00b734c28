package unnamed;

/**
 * What a camera session was opened for: the id of the requested camera.
 */
public final class Expected {
    public final String cameraId;

    public Expected(String cameraId) {
        this.cameraId = cameraId;
    }
}
