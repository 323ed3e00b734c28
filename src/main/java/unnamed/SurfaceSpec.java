package unnamed;

/** What a video decoder is told of the surface it renders to (see SurfaceInfo). */
public interface SurfaceSpec {
}
