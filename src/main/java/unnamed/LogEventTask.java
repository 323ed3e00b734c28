/*
 * Runs one measurement task against the local event recorder of the client's service, in one of
 * two modes set by the constructor used. The first constructor logs an event with its params. The
 * second gathers the matching user properties into a Bundle and sends it to the receiver. execute
 * checks that the service is not null before it reaches the recorder.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

/**
 * Logs an event from origin on the hub's recorder; or (with a receiver) answers the user
 * properties set from origin (named name, all when null), internal ones ("_" names) only when
 * asked for.
 */
public final class LogEventTask extends MeasurementTask {
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean includeInternal;
    public final BundleResultReceiver receiver;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean reportErrors) {
        super(client, reportErrors);
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.includeInternal = false;
        this.receiver = null;
    }

    public LogEventTask(MeasurementClient client, String origin, String name, boolean includeInternal, BundleResultReceiver receiver) {
        super(client, true);
        this.origin = origin;
        this.name = name;
        this.params = null;
        this.includeInternal = includeInternal;
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        MeasurementService service = client.measurementService;
        Preconditions3.checkNotNull(service);
        EventRecorder recorder = service.owner.localStore();
        if (receiver == null) {
            // Null params become an empty Bundle, so this call never passes null params to the
            // recorder.
            recorder.logEvent(timestamp, params == null ? new Bundle() : params, origin, name);
            return;
        }
        Bundle properties = new Bundle();
        // The recorder stays locked while its userProperties map is walked, so code that also
        // locks on the recorder can't change the map mid-scan.
        synchronized (recorder) {
            for (Map.Entry<String, Object[]> entry : recorder.userProperties.entrySet()) {
                String key = entry.getKey();
                Object[] property = entry.getValue();
                // Each property array holds the value at index 0 and the origin at index 2. A null
                // name or origin matches any; with name null, origin "app" and includeInternal
                // false, every non-underscore key set from "app" is kept.
                if ((name == null || name.equals(key)) && (origin == null || origin.equals(property[2]))
                        && (includeInternal || !key.startsWith("_"))) {
                    Object value = property[0];
                    // Values other than Double, Long or String are left out of the result.
                    if (value instanceof Double) {
                        properties.putDouble(key, (Double) value);
                    } else if (value instanceof Long) {
                        properties.putLong(key, (Long) value);
                    } else if (value instanceof String) {
                        properties.putString(key, (String) value);
                    }
                }
            }
        }
        receiver.send(properties);
    }
}
