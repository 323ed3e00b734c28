package unnamed;

/**
 * Static metadata (characteristics) of one camera.
 */
public interface CameraMetadata {
}
