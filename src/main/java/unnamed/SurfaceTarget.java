package unnamed;

/** A surface a track is shown on. */
public interface SurfaceTarget {
}
