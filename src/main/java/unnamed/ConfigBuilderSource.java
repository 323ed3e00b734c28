package unnamed;

/**
 * Gives a new, empty use-case config builder.
 */
public interface ConfigBuilderSource {
    CaptureConfigBuilder createConfigBuilder();
}
