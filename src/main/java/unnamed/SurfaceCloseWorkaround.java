package unnamed;

/**
 * Whether output surfaces must be closed when a capture session ends.
 */
public interface SurfaceCloseWorkaround {
}
