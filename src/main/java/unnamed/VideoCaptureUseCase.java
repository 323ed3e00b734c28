package unnamed;

/**
 * The video capture use case: streams camera frames to its output, a recorder.
 */
public class VideoCaptureUseCase extends CameraUseCase {
    /** The default config: no recorder yet. */
    public static final CameraAdapter DEFAULT = new CameraAdapter(CaptureOptions.from(new CaptureConfigBuilder()));

    public final Scheduler2 output;

    public VideoCaptureUseCase(Scheduler2 output) {
        this.output = output;
    }

    /** A video capture built from its config. */
    public VideoCaptureUseCase(CameraAdapter config) {
        this(config.output());
    }

    /** The recorder frames go to. */
    public Scheduler2 getOutput() {
        return this.output;
    }
}
