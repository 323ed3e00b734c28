package unnamed;

/**
 * Told about a summarised segmentation timing once it has been handed on.
 */
public interface SegmentationCallback {
}
