package unnamed;

/**
 * A use case bound to a camera: preview, still capture, video capture or a shared stream.
 */
public abstract class CameraUseCase {
}
