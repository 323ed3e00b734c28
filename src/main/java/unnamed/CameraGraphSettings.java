package unnamed;

/**
 * The settings a camera graph is created with.
 */
public final class CameraGraphSettings {
}
