package unnamed;

/**
 * An edge of the camera's surface graph: a stream and whether it carries the camera's transform.
 * An output edge takes one consumer, linked by {@link ExportSession#linkDualSurface}: the output
 * config it was made for and its two input edges, each with its camera when that input carries
 * the camera's transform.
 */
public final class SurfaceEdge {
    public boolean hasCameraTransform;
    /** Set once a consumer is linked. */
    public boolean consumerLinked;
    public Object outputConfig;
    public SurfaceEdge primary;
    public SurfaceEdge secondary;
    public CameraHandle primaryCamera;
    public CameraHandle secondaryCamera;
    /** The stream the edge carries. */
    public Stream streamInfo;
    /** The surface the edge's consumer draws into, given once it exists. */
    public DeferrableSurface settableSurface;
    public boolean closed;
    /** The link to the consumer once made (a SurfaceLinkTask), or why it failed. */
    public Object link;
    public Throwable linkError;

    /** Throws once the edge is closed. */
    public void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }

    /** An edge's stream: its size. */
    public static final class Stream {
        public final android.util.Size resolution;

        public Stream(android.util.Size resolution) {
            this.resolution = resolution;
        }
    }
}
