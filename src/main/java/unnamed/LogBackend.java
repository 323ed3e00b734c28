package unnamed;

import java.util.logging.Level;

/** Where log entries go: says which levels it takes and writes the entries it is handed. */
public interface LogBackend {
    boolean isLoggable(Level level);

    void log(LogData logData);
}
