package unnamed;

/** Gives a surface to a use case that asks for one. */
public interface SurfaceProvider {
    void provideSurface(SurfaceRequest surfaceRequest);
}
