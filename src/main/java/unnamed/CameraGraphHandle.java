package unnamed;

/**
 * The running camera graph of a camera: the session its use cases stream from.
 */
public interface CameraGraphHandle {
}
