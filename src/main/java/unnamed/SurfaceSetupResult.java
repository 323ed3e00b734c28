package unnamed;

/** The outcome of setting up a capture session's output surfaces. */
public interface SurfaceSetupResult {
}
