package unnamed;

/**
 * The characteristics of the camera a component is built for.
 */
public final class CameraCharacteristicsInfo {
}
