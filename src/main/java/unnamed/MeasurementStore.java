package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-app overrides of analytics settings, by package name.
 */
public final class MeasurementStore {
    public final Map<String, String> overrides = new HashMap<>();
    /** The client-side upload setup of each app that has one, by app id. */
    public final Map<String, UploadBatch> batches = new HashMap<>();

    /** The client-side upload setup of appId; null when it has none. */
    public synchronized UploadBatch getBatch(String appId) {
        return batches.get(appId);
    }
}
