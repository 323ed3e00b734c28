package unnamed;

/**
 * The video capture use case: streams camera frames to its output, a recorder.
 */
public class VideoCaptureUseCase extends CameraUseCase {
    public final Scheduler2 output;

    public VideoCaptureUseCase(Scheduler2 output) {
        this.output = output;
    }

    /** The recorder frames go to. */
    public Scheduler2 getOutput() {
        return this.output;
    }
}
