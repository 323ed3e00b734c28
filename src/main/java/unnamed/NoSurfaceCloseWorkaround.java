package unnamed;

/**
 * Surfaces are left to their owners when a session ends.
 */
public enum NoSurfaceCloseWorkaround implements SurfaceCloseWorkaround {
    INSTANCE
}
