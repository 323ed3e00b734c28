package unnamed;

/**
 * Supplies a session's surface provider and camera configuration.
 */
public interface CameraSession {
    ViewModelProviderFactory getSurfaceProvider();

    ExtrasBundle getCameraConfig();
}
