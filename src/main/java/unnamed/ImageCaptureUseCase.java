package unnamed;

/**
 * The still-capture use case.
 */
public class ImageCaptureUseCase extends CameraUseCase {
}
