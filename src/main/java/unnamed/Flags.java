package unnamed;

/**
 * The app's remote-config flags, each with its key and default; a flag's value is read through
 * {@link FlagCache} (get, value, read or getValue).
 */
public final class Flags {
    // Upload and retry settings
    public static final FlagCache burstCount = FlagsHolder.register("upload.burst_count", 5L);
    public static final FlagCache retryCount = FlagsHolder.register("upload.retry_count", 3L);
    public static final FlagCache timeoutMillis = FlagsHolder.register("upload.timeout_ms", 30_000L);
    public static final FlagCache cacheTtl = FlagsHolder.register("upload.cache_ttl_ms", 3_600_000L);
    public static final FlagCache maxRetries = FlagsHolder.register("upload.max_retries", 5L);
    public static final FlagCache preferredFormat = FlagsHolder.register("upload.preferred_format", "json");
    public static final FlagCache pollIntervalMs = FlagsHolder.register("upload.poll_interval_ms", 60_000L);
    // Logging settings
    public static final FlagCache nameFlag = FlagsHolder.register("log.source_name", "app");
    public static final FlagCache delayFlag = FlagsHolder.register("log.delay_ms", 1_000L);
    public static final FlagCache intervalFlag = FlagsHolder.register("log.interval_ms", 60_000L);
    public static final FlagCache timeoutFlag = FlagsHolder.register("log.timeout_ms", 30_000L);
    public static final FlagCache labelFlag = FlagsHolder.register("log.label", "default");
    public static final FlagCache countFlag = FlagsHolder.register("log.batch_count", 50L);
    public static final FlagCache limitFlag = FlagsHolder.register("log.queue_limit", 1_000L);
    // Timer settings
    public static final FlagCache stringValue = FlagsHolder.register("timer.name", "timer");
    public static final FlagCache timeout = FlagsHolder.register("timer.timeout_ms", 30_000L);
    public static final FlagCache interval = FlagsHolder.register("timer.interval_ms", 60_000L);
    public static final FlagCache duration = FlagsHolder.register("timer.duration_ms", 10_000L);
    public static final FlagCache count = FlagsHolder.register("timer.count", 10L);
    public static final FlagCache label = FlagsHolder.register("timer.label", "default");
    public static final FlagCache limit = FlagsHolder.register("timer.limit", 100L);
    // Share settings
    public static final FlagCache firstIntFlag = FlagsHolder.register("share.max_items", 10L);
    public static final FlagCache secondIntFlag = FlagsHolder.register("share.max_targets", 8L);
    public static final FlagCache longFlag = FlagsHolder.register("share.timeout_ms", 30_000L);
    public static final FlagCache thirdIntFlag = FlagsHolder.register("share.max_text_length", 4_096L);
    public static final FlagCache fourthIntFlag = FlagsHolder.register("share.max_retries", 3L);
    public static final FlagCache stringFlag = FlagsHolder.register("share.mime_type", "text/plain");
    public static final FlagCache booleanFlag = FlagsHolder.register("share.enabled", Boolean.TRUE);
    // Renderer settings
    public static final FlagCache intFlagA = FlagsHolder.register("render.max_bubbles", 3L);
    public static final FlagCache longFlagA = FlagsHolder.register("render.fade_ms", 300L);
    public static final FlagCache longFlagB = FlagsHolder.register("render.hold_ms", 4_000L);
    public static final FlagCache longFlagC = FlagsHolder.register("render.gap_ms", 100L);
    public static final FlagCache stringFlagA = FlagsHolder.register("render.font", "sans-serif");
    public static final FlagCache intFlagB = FlagsHolder.register("render.max_lines", 2L);
    // Cloud settings
    public static final FlagCache uploadLimit = FlagsHolder.register("cloud.upload_limit", 20L);
    public static final FlagCache totalBytes = FlagsHolder.register("cloud.total_bytes", 1_073_741_824L);
    public static final FlagCache cacheBytes = FlagsHolder.register("cloud.cache_bytes", 104_857_600L);
    public static final FlagCache projectLimit = FlagsHolder.register("cloud.project_limit", 50L);
    public static final FlagCache defaultLimit = FlagsHolder.register("cloud.default_limit", 10L);
    // Network settings
    public static final FlagCache endpoint = FlagsHolder.register("net.endpoint", "");
    public static final FlagCache timeoutMs = FlagsHolder.register("net.timeout_ms", 30_000L);
    public static final FlagCache region = FlagsHolder.register("net.region", "");
    public static final FlagCache KIND_4 = FlagsHolder.register("net.max_connections", 4L);
    public static final FlagCache LONG_FLAG = FlagsHolder.register("net.keep_alive_ms", 300_000L);
}
