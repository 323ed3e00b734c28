package unnamed;

/** A camera's request for a preview surface, waiting for one. */
public final class PendingSurfaceRequest {
}
