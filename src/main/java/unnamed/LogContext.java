package unnamed;

import java.util.logging.Level;

/** The log context of an enabled level: when, where and with what metadata the entry is logged. */
public final class LogContext implements LogApi {
    public final LogSiteProvider provider;
    public final Level level;
    /** Wall-clock time of the entry, in nanoseconds since the epoch. */
    public final long timestampNanos = System.currentTimeMillis() * 1000000L;
    /** Set once the log site is known; null before. */
    public LogSiteInfo logSite;
    public final MutableMetadata metadata = new MutableMetadata();

    public LogContext(LogSiteProvider provider, Level level) {
        this.provider = provider;
        this.level = level;
    }

    public ItemList getMetadata() {
        return metadata;
    }
}
