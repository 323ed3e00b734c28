package unnamed;

/**
 * The preview use case: shows the camera stream on a preview surface.
 */
public class PreviewUseCase extends CameraUseCase {
}
