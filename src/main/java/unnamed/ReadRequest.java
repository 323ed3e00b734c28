package unnamed;

/**
 * One camera frame handed to a FrameProcessor's read.
 */
public final class ReadRequest {
    public final CameraFrameData frame;

    public ReadRequest(CameraFrameData frame) {
        this.frame = frame;
    }
}
