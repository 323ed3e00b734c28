package unnamed;

/** Receives the log lines of an image request. */
public interface RequestLogger {
}
