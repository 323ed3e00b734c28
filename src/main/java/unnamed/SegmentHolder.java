package unnamed;

/**
 * Options of a segmenter made with the defaults; it also keys the segmenter's model source.
 */
public final class SegmentHolder {
}
