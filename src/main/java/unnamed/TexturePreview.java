package unnamed;

/**
 * A camera preview shown in a TextureView: the surface request waiting for a texture, the future
 * of the surface handed out, and the task that completes once that surface may be released.
 */
public final class TexturePreview {
    public ScheduleEventTask releaseTask;
    public SurfaceFuture pendingSurfaceFuture;
    public PendingSurfaceRequest pendingRequest;
}
