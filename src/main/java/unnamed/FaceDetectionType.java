package unnamed;

/**
 * The kinds of on-device face detection event whose timings are summarised and logged.
 */
public enum FaceDetectionType {
    AGGREGATED_ON_DEVICE_FACE_DETECTION
}
