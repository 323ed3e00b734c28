package unnamed;

/** Makes the surface request of a use case for the camera it is bound to. */
public interface ConnectionMapper {
    /** The request for camera; primary is false for a secondary camera of a concurrent pair. */
    SurfaceRequest map(Connection camera, boolean primary);
}
