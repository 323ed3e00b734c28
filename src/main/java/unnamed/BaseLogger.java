package unnamed;

/**
 * Common base of the feature loggers (NoOpLogger, AbstractCacheEntry); subclasses supply all behaviour.
 */
public abstract class BaseLogger {
}
