package unnamed;

import java.util.logging.Level;

/** Where log entries go: says which levels it takes and writes the entries it is handed. */
public interface LogBackend {
    /** Backends LoggerFactory tries by name, in order, when the Android one can't load; the app has one, the other slots are empty. */
    String[] CLASS_NAMES = {"unnamed.AndroidBackendLoader", "", ""};

    boolean isLoggable(Level level);

    void log(LogData logData);
}
