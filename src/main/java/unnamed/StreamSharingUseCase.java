package unnamed;

/**
 * A use case whose one camera stream feeds several other use cases.
 */
public class StreamSharingUseCase extends CameraUseCase {
}
