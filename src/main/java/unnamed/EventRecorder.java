package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records the analytics events and user properties of the app, with the time each was set, for
 * the upload side to send.
 */
public final class EventRecorder {
    /** One recorded event. */
    public static final class Event {
        public final long timestamp;
        public final String origin;
        public final String name;
        public final Bundle params;

        public Event(long timestamp, String origin, String name, Bundle params) {
            this.timestamp = timestamp;
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }

    public final AnalyticsLoggers logger;
    public final List<Event> events = new ArrayList<>();
    /** User properties by name: {value, timestamp, origin}. */
    public final Map<String, Object[]> userProperties = new LinkedHashMap<>();

    public EventRecorder(AnalyticsLoggers logger) {
        this.logger = logger;
    }

    /** Drops every recorded event and user property. */
    public synchronized void clear() {
        events.clear();
        userProperties.clear();
    }

    public synchronized void setUserProperty(long timestamp, Object value, String origin, String name) {
        userProperties.put(name, new Object[]{value, timestamp, origin});
        logger.verbose.log("Setting user property", name + "=" + value);
    }

    public synchronized void logEvent(long timestamp, Bundle params, String origin, String name) {
        events.add(new Event(timestamp, origin, name, new Bundle(params)));
        logger.verbose.log("Logging event", origin + ":" + name);
    }
}
