package unnamed;

/**
 * The one segmentation controller the app's segmenters share.
 */
public final class SegmentationControllers {
    private static final SegmentationController DEFAULT = new SegmentationController();

    private SegmentationControllers() {
    }

    public static SegmentationController getDefault() {
        return DEFAULT;
    }
}
