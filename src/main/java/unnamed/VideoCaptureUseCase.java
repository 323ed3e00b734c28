package unnamed;

/**
 * The video capture use case: streams camera frames to its output, a recorder.
 */
public class VideoCaptureUseCase extends CameraUseCase {
}
