package unnamed;

/**
 * What a camera use case captures, for choosing its stream configuration.
 */
public enum CaptureType {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    METERING_REPEATING,
    UNDEFINED
}
