package unnamed;

/**
 * The flags EditorUtils supplies (kinds 22-29), each with its key and default; SettingsProvider
 * hands out the instance.
 */
public final class FlagValues {
    public static final FlagCache intervalMillis = FlagsHolder.register("settings.interval_ms", 60_000L);
    public static final FlagCache maxEntries = FlagsHolder.register("settings.max_entries", 1_000L);
    public static final FlagCache retentionMillis = FlagsHolder.register("settings.retention_ms", 604_800_000L);
    public static final FlagCache maxBatchSize = FlagsHolder.register("settings.max_batch_size", 100L);
    public static final FlagCache maxRetries = FlagsHolder.register("settings.max_retries", 3L);
    public static final FlagCache timeoutMillis = FlagsHolder.register("settings.timeout_ms", 30_000L);
    public static final FlagCache featureEnabled = FlagsHolder.register("settings.feature_enabled", Boolean.FALSE);
}
