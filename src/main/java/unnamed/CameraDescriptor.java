package unnamed;

/** A camera: its id and its characteristics. */
public final class CameraDescriptor {
    public final String cameraId;
    public final CameraCharacteristicsWrapper characteristics;

    public CameraDescriptor(String cameraId, CameraCharacteristicsWrapper characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }
}
