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
}
