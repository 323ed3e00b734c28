package unnamed;

/** A camera's status: its id and whether it can be opened now. */
public final class CameraStatus {
    public final String cameraId;
    public final boolean available;

    public CameraStatus(String cameraId, boolean available) {
        this.cameraId = cameraId;
        this.available = available;
    }
}
