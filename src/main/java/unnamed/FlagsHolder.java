package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Every config flag, registered as it is created ({@link #register}); {@link FlagCache#resolve}
 * refreshes them all at once. flags, entries and FLAGS are the same list as all.
 */
public final class FlagsHolder {
    public static final List all = new ArrayList();
    public static final List flags = all;
    public static final List entries = all;
    public static final List FLAGS = all;

    public static final FlagCache SGTM_BATCH_UPLOAD = register("measurement.sgtm.batch_upload", Boolean.FALSE);
    public static final FlagCache BATCH_UPLOAD_LATENCY = register("measurement.sgtm.batch_upload_latency_ms", 5000L);
    public static final FlagCache TRIGGER_URI_MAX_AGE = register("measurement.trigger_uri.max_age_ms", 86_400_000L);
    public static final FlagCache UPLOAD_DELAY = register("measurement.upload.delay_ms", 60_000L);
    public static final FlagCache TIME_BASED_PURGE = register("measurement.purge.time_based", Boolean.TRUE);
    public static final FlagCache MAX_PURGE_BATCHES = register("measurement.purge.max_batches", 10);
    public static final FlagCache RETENTION_MILLIS = register("measurement.purge.retention_ms", 2_419_200_000L);
    public static final FlagCache PURGE_BATCHES = register("measurement.purge.batches", 10);
    public static final FlagCache RUN_AFTER_PURGE = register("measurement.purge.run_after", Boolean.FALSE);
    public static final FlagCache PRIMARY = register("measurement.primary", Boolean.FALSE);
    public static final FlagCache SECONDARY = register("measurement.secondary", "");
    /** How often, in ms, an engagement event is sent while a screen stays shown. */
    public static final FlagCache ENGAGEMENT_INTERVAL = register("measurement.engagement_interval_ms", 3_600_000L);

    private FlagsHolder() {
    }

    /** A flag with no loader (it reads its default until a value is given) added to {@link #all}. */
    public static FlagCache register(String name, Object defaultValue) {
        FlagCache flag = new FlagCache(name, defaultValue, null);
        synchronized (FlagCache.refreshLock) {
            all.add(flag);
        }
        return flag;
    }
}
