package unnamed;

/** A camera the app knows of: its id, its current state and the holder its sensor info goes to. */
public final class CameraEntry {
    public final String cameraId;
    public final ConnectionHandler sensorInfo;
    public Object state;

    public CameraEntry(String cameraId, ConnectionHandler sensorInfo) {
        this.cameraId = cameraId;
        this.sensorInfo = sensorInfo;
    }

    public String getCameraId() {
        return cameraId;
    }

    public ConnectionHandler getSensorInfo() {
        return sensorInfo;
    }

    public Object getState() {
        return state;
    }
}
