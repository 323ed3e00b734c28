package unnamed;

import java.util.Set;
import java.util.logging.Level;

/**
 * Logging backend that resolves the class name for each log entry and hands
 * the entry on to {@link LoggingSupport}.
 */
public final class JavaUtilLoggingBackend extends AbstractPlayer {
    public final Level level;
    public final Set ignoredClasses;
    public final ObjectEncoderRegistry logContext;

    public JavaUtilLoggingBackend(String loggerName) {
        super(13, loggerName);
        // isLoggable accepts every level. Level.ALL and ignoredClasses go to publish with each
        // entry.
        this.level = Level.ALL;
        this.ignoredClasses = LoggingSupport.ignoredClasses;
        this.logContext = LoggingSupport.logContext;
    }

    @Override
    public final void reportError(LogContext logData) {
        // Class name from the metadata first, then the logger name, then the log site.
        String className = (String) logData.getMetadata().getValue(MetadataKeys.CLASS_NAME);
        if (className == null) {
            className = (String) data;
        }
        if (className == null) {
            // A missing log site ends the call without publishing anything.
            if (logData.logSite == null) {
                DispatchingAdapter.throwIllegalStateMessage("cannot request log site information prior to postProcess()");
                return;
            }
            className = logData.logSite.getClassName();
            // Searching for '$' only after the last dot ignores any in the package. For example,
            // com.x.Outer$Inner$1 becomes com.x.Outer.
            int lastDotCh = className.lastIndexOf('.');
            int dollarIndex = className.indexOf('$', lastDotCh);
            if (dollarIndex >= 0) {
                // Strip any nested-class suffix from the class name.
                className = className.substring(0, dollarIndex);
            }
        }
        LoggingSupport.publish(logData, LogHelpers.truncateTag(className), level, ignoredClasses, logContext);
    }

    @Override
    public final boolean isLoggable(Level level) {
        return true;
    }
}
