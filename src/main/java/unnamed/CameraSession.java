package unnamed;

/**
 * Supplies a session's surface provider and camera configuration.
 */
public interface CameraSession {
    ViewModelProviderFactory getSurfaceProvider();

    ExtrasBundle getCameraConfig();

    /** View lifecycle owner role: the lifecycle of what this session serves. */
    SessionHandler getLifecycle();

    /**
     * Camera-session role: the controller of the camera graph this session drives. A session that
     * drives no camera (e.g. a view's lifecycle owner) has none.
     */
    default CameraGraphController getController() {
        throw new UnsupportedOperationException("This session drives no camera graph");
    }
}
