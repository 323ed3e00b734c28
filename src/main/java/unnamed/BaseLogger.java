package unnamed;

/**
 * Common base of the feature loggers (NoOpLogger, AbstractCacheEntry); subclasses supply all behaviour.
 */
public abstract class BaseLogger {
    /** The encoder this logger supplies, or null for none. */
    public abstract Encoder getEncoder();

    /** Whether this logger logs for the camera in the given context. */
    public abstract boolean isLoggable(CameraInfo cameraInfo, LoggingContext context);
}
