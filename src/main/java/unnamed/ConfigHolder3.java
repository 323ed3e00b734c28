package unnamed;

/**
 * Holds one ConfigValue; the reference is fixed at construction.
 */
public final class ConfigHolder3 {
    public final ConfigValue config;

    public ConfigHolder3(ConfigValue config) {
        this.config = config;
    }
}
