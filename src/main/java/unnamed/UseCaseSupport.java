package unnamed;

/**
 * Answers which stream use cases a camera supports, from its static information.
 */
public final class UseCaseSupport {
    public final CameraInfoSource camera;

    public UseCaseSupport(CameraInfoSource camera) {
        this.camera = camera;
    }
}
