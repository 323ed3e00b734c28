package unnamed;

/** Helpers for camera ids, which the system gives as plain strings. */
public final class CameraId {
    private CameraId() {
    }

    /** The id as shown in logs and messages. */
    public static String asString(String cameraId) {
        return "CameraId-" + cameraId;
    }
}
