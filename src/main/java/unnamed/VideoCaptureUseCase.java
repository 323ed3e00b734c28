package unnamed;

/**
 * The video capture use case: streams camera frames to its output, a recorder.
 */
public class VideoCaptureUseCase extends CameraUseCase {
    /** The default config: no recorder yet. */
    public static final CameraAdapter DEFAULT = new CameraAdapter(CaptureOptions.from(new CaptureConfigBuilder()));

    public final VideoRecorder output;

    public VideoCaptureUseCase(VideoRecorder output) {
        this.output = output;
    }

    /** A video capture built from its config. */
    public VideoCaptureUseCase(CameraAdapter config) {
        this(config.output());
    }

    /** The recorder frames go to. */
    public VideoRecorder getOutput() {
        return this.output;
    }
}
