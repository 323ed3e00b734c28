package unnamed;

/**
 * The analytics settings in force: whether sessions are kept on the client, flag values, and the
 * packages eligible for batched upload.
 */
public final class AppConfig {
    /** The store the config reads per-app overrides from; set once the upload side is built. */
    public MeasurementStore store;
    /** Comma-separated package names whose uploads go out with the short latency. */
    public String uploadSettings = "";
    /** Whether sessions are kept on the client. */
    public boolean enabled;

    /** The app's boolean settings by name (from its manifest meta-data). */
    public final java.util.Map<String, Boolean> flags = new java.util.HashMap<>();

    /** The app's boolean setting name; null when it is not set. */
    public Boolean getBooleanFlag(String name) {
        return flags.get(name);
    }

    /** Whether the app's settings fix data collection on or off, overriding the stored choice. */
    public boolean hasOverride() {
        return flags.containsKey("firebase_analytics_collection_enabled");
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The flag's boolean value; the package name picks no override here. */
    public boolean getBoolean(String packageName, FlagCache flag) {
        return Boolean.TRUE.equals(flag.resolve(null));
    }

    /** The flag's value as a long. */
    public long getLong(String packageName, FlagCache flag) {
        return ((Number) flag.resolve(null)).longValue();
    }

    /** The flag's value as a string. */
    public String lookupSetting(String packageName, FlagCache flag) {
        return String.valueOf(flag.resolve(null));
    }
}
