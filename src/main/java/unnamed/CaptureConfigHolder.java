package unnamed;

/** Builds the config of a video capture that streams to the given recorder. */
public final class CaptureConfigHolder {
    public final CaptureConfigBuilder builder = new CaptureConfigBuilder();

    public CaptureConfigHolder(VideoRecorder output) {
        this.builder.set(OptionKey.OUTPUT, output);
    }
}
