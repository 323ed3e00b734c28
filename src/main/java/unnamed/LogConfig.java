/*
 * Holds a logging Level, a set of loggers and an ObjectEncoderRegistry handler in final fields set
 * only by the constructor.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogConfig {
    public final ObjectEncoderRegistry handler;
    public final Level level;
    public final Set loggers;

    public LogConfig(Level level, Set loggers, ObjectEncoderRegistry handler) {
        this.level = level;
        this.loggers = loggers;
        this.handler = handler;
    }
}
