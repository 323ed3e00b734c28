package unnamed;

/**
 * Holds the capture session opened on a surface; once that surface is gone the session is closed.
 */
public final class CaptureSessionHolder {
    public DeferrableSurface surface;
    public CaptureSession session;

    /** Drops the session and the surface it was opened on; the next capture opens a new one. */
    public void closeSession() {
        this.session = null;
        this.surface = null;
    }
}
