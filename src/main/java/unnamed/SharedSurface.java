package unnamed;

/**
 * A surface several users hold at once: each user acquires it before drawing to it and releases
 * it after; a surface that has been closed refuses new users.
 */
public interface SharedSurface {
    /** Adds one user, or throws when the surface is already closed. */
    void acquire() throws SurfaceUnavailableException;

    /** Removes one user taken by acquire. */
    void release();
}
