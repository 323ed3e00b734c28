package unnamed;

import java.util.LinkedHashMap;

/**
 * The export's debug trace: events logged per component, in order, while tracing is on. Tracing
 * is off in this app, so {@link #entries} stays empty; readers lock on this class.
 */
public final class TraceConfig {
    public static final LinkedHashMap entries = new LinkedHashMap();
}
