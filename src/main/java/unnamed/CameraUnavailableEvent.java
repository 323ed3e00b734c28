package unnamed;

/**
 * The camera with this id can no longer be opened.
 */
public final class CameraUnavailableEvent extends AppEvent {
    public final String cameraId;

    public CameraUnavailableEvent(String cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public final String toString() {
        return "CameraUnavailable(camera=" + CameraId.asString(cameraId) + ")";
    }
}
