package unnamed;

/** The key of one option of a use case's config. */
public final class OptionKey {
    /** The recorder a video capture streams to. */
    public static final OptionKey OUTPUT = new OptionKey("camerax.video.VideoCapture.videoOutput");
    /** How a photo capture trades quality for latency (0 quality, 1 latency). */
    public static final OptionKey CAPTURE_MODE = new OptionKey("camerax.core.imageCapture.captureMode");

    /** Mirror mode of a video capture's output (2: mirror the front camera only). */
    public static final OptionKey KEY = new OptionKey("camerax.core.imageOutput.mirrorMode");

    public final String name;

    public OptionKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
