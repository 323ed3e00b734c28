package unnamed;

import java.util.logging.Level;

/** The logging contexts the app starts with. */
public final class Loggers {
    /** Adds no metadata and no tags, and ignores logging requests. */
    public static final LoggerBase DEFAULT = new LoggerBase() {
        @Override
        public ItemList getLevelSettings() {
            return new MutableMetadata();
        }

        @Override
        public LogTags getHandlers() {
            return new LogTags();
        }

        @Override
        public void log(String loggerName, Level level, boolean enabled) {
        }
    };
}
