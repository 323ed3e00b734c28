package unnamed;

/**
 * Starts the config of a camera use case of one kind (1: preview).
 */
public final class BuilderFactory {
    public final int kind;
    public final CaptureConfigBuilder config = new CaptureConfigBuilder();

    public BuilderFactory(int kind) {
        this.kind = kind;
    }
}
