package unnamed;

/**
 * Tracks the output surfaces in use by capture sessions.
 */
public final class SurfaceRegistry {
}
