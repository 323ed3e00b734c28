package unnamed;

/** The config of a video capture use case. */
public final class CameraAdapter {
    public final CaptureOptions options;

    public CameraAdapter(CaptureOptions options) {
        this.options = options;
    }

    /** The recorder frames go to, or null in the default config. */
    public VideoRecorder output() {
        return (VideoRecorder) this.options.get(OptionKey.OUTPUT);
    }
}
