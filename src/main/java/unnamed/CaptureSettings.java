package unnamed;

/**
 * A photo capture's config: its options, fixed once built.
 */
public final class CaptureSettings implements Request {
    /** Output image format of a photo capture (0 JPEG). */
    public static final OptionKey EXPOSURE_MODE = new OptionKey("camerax.core.imageCapture.outputFormat");
    /** Dynamic range of the output (a DynamicRangeProfile). */
    public static final OptionKey FORMAT = new OptionKey("camerax.core.imageInput.inputDynamicRange");
    /** Rotation applied to a captured image. */
    public static final CameraOption DEFAULT_OPTION = new CameraOption("camerax.core.captureConfig.rotation", Integer.class, null);

    public final CaptureOptions options;

    public CaptureSettings(CaptureOptions options) {
        this.options = options;
    }
}
