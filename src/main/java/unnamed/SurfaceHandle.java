package unnamed;

/**
 * An output surface handed to a camera session; released when the session ends or fails.
 */
public interface SurfaceHandle {
    void release();
}
