package unnamed;

/**
 * Holds one Settings instance set at construction. The final field cannot be reassigned.
 */
public final class ConfigHolder {
    public final Settings settings;

    public ConfigHolder(Settings settings) {
        this.settings = settings;
    }
}
