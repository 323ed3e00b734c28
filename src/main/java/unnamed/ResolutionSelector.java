package unnamed;

/**
 * How a camera stream picks its output size: the aspect ratio wanted (with its fallback), the size
 * strategy and the allowed-size mode (0: sizes the camera reports as supported).
 */
public final class ResolutionSelector {
    public final ContinuationKey aspectRatio;
    public final Object strategy;
    public final int mode;

    public ResolutionSelector(ContinuationKey aspectRatio, Object strategy, int mode) {
        this.aspectRatio = aspectRatio;
        this.strategy = strategy;
        this.mode = mode;
    }
}
