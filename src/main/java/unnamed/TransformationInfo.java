package unnamed;

/**
 * How a stream's frames are being transformed while the change is in progress (StreamInfo's
 * inProgressTransformationInfo). StreamInfo compares and prints it as a whole value.
 */
public final class TransformationInfo {
}
