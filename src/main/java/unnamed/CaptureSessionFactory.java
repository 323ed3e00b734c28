/*
 * Carries the camera threads, characteristics info, surface-close workaround and surface registry
 * that capture sessions are created from; each field is final and set only once, by the
 * constructor.
 */
package unnamed;

/**
 * Creates capture sessions for a camera.
 */
public final class CaptureSessionFactory {
    public final CameraThreads threads;
    public final CameraCharacteristicsInfo info;
    public final SurfaceCloseWorkaround workaround;
    public final SurfaceRegistry registry;

    public CaptureSessionFactory(CameraThreads threads, CameraCharacteristicsInfo info, SurfaceCloseWorkaround workaround, SurfaceRegistry registry) {
        this.threads = threads;
        this.info = info;
        this.workaround = workaround;
        this.registry = registry;
    }
}
