package unnamed;

/**
 * How much a logger logs; OFF logs nothing.
 */
public enum LogLevel {
    OFF
}
