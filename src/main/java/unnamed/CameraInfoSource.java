package unnamed;

/**
 * A camera's static information as the capture code holds it; the implementation
 * (CharacteristicsCameraInfo) reads it from the camera's characteristics.
 */
public interface CameraInfoSource {
}
