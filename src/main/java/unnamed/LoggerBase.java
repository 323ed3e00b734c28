package unnamed;

import java.util.logging.Level;

/**
 * What the logging context adds to every log statement: metadata, tags, and a hook told of each
 * logging request (logger name, level, and whether the level is enabled).
 */
public abstract class LoggerBase {
    public abstract ItemList getLevelSettings();

    public abstract LogTags getHandlers();

    public abstract void log(String loggerName, Level level, boolean enabled);
}
