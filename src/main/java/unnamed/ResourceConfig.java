package unnamed;

/** Process-wide flags of how the app's resources are set up; 0 until one is set. */
public final class ResourceConfig {
    public static int flags;

    private ResourceConfig() {
    }
}
