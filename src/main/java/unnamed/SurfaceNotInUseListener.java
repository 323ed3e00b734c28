package unnamed;

/** Told when a preview surface is no longer in use, so what it draws from can be let go. */
public interface SurfaceNotInUseListener {
    void onSurfaceNotInUse();
}
