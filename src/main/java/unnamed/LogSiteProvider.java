/*
 * Decides, per log level, whether to give callers a real LogContext or the shared no-op DISABLED
 * instance. Every call reports the logger name and the loggability result to LogPolicy.current
 * first. Separately, logError writes a timestamped, site-tagged error line to standard error.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;

/**
 * Hands out a logging context for a level, or a shared no-op one when the level is disabled.
 */
public final class LogSiteProvider {
    public static final NoOpLogApi DISABLED = new NoOpLogApi();

    public final AbstractPlayer backend;

    public LogSiteProvider(AbstractPlayer backend) {
        this.backend = backend;
    }

    public static void logError(String logMsg, LogContext reporter) {
        final StringBuilder sb = new StringBuilder();

        // The timestamp is in nanoseconds and is divided by 1,000,000 to get the milliseconds Date
        // expects. For example, 1,500,000,000 ns becomes 1,500 ms.
        sb.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date(reporter.timestampNanos / 1000000)));
        sb.append(": logging error [");

        final LogSiteInfo logSite = reporter.logSite;
        // Without a log site, the line is never printed. Errors.throwIllegalStateMessage is called
        // instead, because the site exists only after postProcess.
        if (logSite == null) {
            Errors.throwIllegalStateMessage("cannot request log site information prior to postProcess()");
            return;
        }
        LogSiteFormatter.append(1, logSite, sb);

        sb.append("]: ").append(logMsg);

        System.err.println(sb);
        System.err.flush();
    }

    public final LogApi logAt(Level level) {
        final AbstractPlayer backend = this.backend;
        // The loggability check runs before the policy call, so the policy sees the same decision
        // that picks the return value.
        boolean loggable = backend.isLoggable(level);
        String loggerName = (String) backend.data;
        LogPolicy.current.log(loggerName, level, loggable);
        if (loggable) {
            return new LogContext(this, level);
        }
        return DISABLED;
    }
}
