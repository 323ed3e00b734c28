package unnamed;

/**
 * Holds one ConfigValue; the reference is fixed at construction.
 */
public final class ConfigHolder3 {
    public final ConfigValue config;
    /** Gives the executor background work runs on; set by whoever registers this holder. */
    public Action2 executorProvider;

    public ConfigHolder3(ConfigValue config) {
        this.config = config;
    }
}
