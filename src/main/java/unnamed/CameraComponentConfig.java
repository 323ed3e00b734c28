package unnamed;

/**
 * The configuration a camera component is built with.
 */
public final class CameraComponentConfig {
    public CaptureCallbacks captureCallbacks;
    public CameraCharacteristicsInfo cameraInfo;
}
