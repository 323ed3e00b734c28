package unnamed;

/**
 * Builds a camera use case from its config: kind 1 a preview, kind 0 a photo capture.
 */
public final class PreviewBuilder {
    public final int kind;
    public final CaptureConfigBuilder config = new CaptureConfigBuilder();

    public PreviewBuilder(int kind) {
        this.kind = kind;
    }

    public PreviewUseCase buildPreview() {
        return new PreviewUseCase();
    }

    public ImageCaptureSource buildImageCapture() {
        return new ImageCaptureSource();
    }
}
