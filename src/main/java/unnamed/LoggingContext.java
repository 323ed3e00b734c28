package unnamed;

/**
 * The context a feature logger is asked about (BaseLogger.isLoggable); no caller uses members of it.
 */
public final class LoggingContext {
}
