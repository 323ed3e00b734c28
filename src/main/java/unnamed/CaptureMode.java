package unnamed;

/**
 * What a camera use case captures.
 */
public enum CaptureMode {
    STILL_CAPTURE
}
