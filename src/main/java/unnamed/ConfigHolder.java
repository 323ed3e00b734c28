package unnamed;

/**
 * Holds one Settings instance set at construction. The final field cannot be reassigned.
 */
public final class ConfigHolder {
    public final Settings settings;

    /** Config role: the options being filled in. */
    public final MutableConfig config;

    public ConfigHolder(Settings settings) {
        this.settings = settings;
        this.config = null;
    }

    /** Config role: an empty config of the given kind (0: photo capture defaults). */
    public ConfigHolder(int kind) {
        this.settings = null;
        this.config = new MutableConfig();
    }
}
