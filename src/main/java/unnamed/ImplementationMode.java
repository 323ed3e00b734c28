package unnamed;

/** How a camera preview host draws: PERFORMANCE on a SurfaceView, COMPATIBLE on a TextureView. */
public enum ImplementationMode {
    PERFORMANCE,
    COMPATIBLE
}
