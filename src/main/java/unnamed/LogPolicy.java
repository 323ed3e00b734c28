package unnamed;

/** The logging context in force; it is told of every logging request. */
public final class LogPolicy {
    public static volatile LoggerBase current = SwitchableLogger.NOOP;
}
