package unnamed;

/** Told when the size of the surface a player renders video into changes. */
public interface SurfaceListener {
    void onSurfaceSizeChanged(int width, int height);
}
