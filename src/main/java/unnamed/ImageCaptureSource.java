package unnamed;

/**
 * The image capture use case: takes still photos from the bound camera.
 */
public class ImageCaptureSource extends CameraUseCase {
}
