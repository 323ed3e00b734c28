package unnamed;

/**
 * Holds one Settings instance set at construction. The final field cannot be reassigned.
 */
public final class ConfigHolder {
    /** The app-wide settings, observed by the device-quirk readers. */
    public static final ConfigHolder DEFAULT = new ConfigHolder(new Settings());

    public final Settings settings;

    /** Settings role: posts the settings to observers. */
    public SettingsObservable scheduler;

    /** Config role: the options being filled in. */
    public final MutableConfig config;

    public ConfigHolder(Settings settings) {
        this.settings = settings;
        this.config = null;
        this.scheduler = new SettingsObservable(settings);
    }

    /** Config role: an empty config of the given kind (0: photo capture defaults). */
    public ConfigHolder(int kind) {
        this.settings = null;
        this.config = new MutableConfig();
    }
}
