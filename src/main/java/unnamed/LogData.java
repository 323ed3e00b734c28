package unnamed;

/** One log entry as handed to a {@link LogBackend}. */
public class LogData {
}
