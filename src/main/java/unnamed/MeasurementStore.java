package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-app overrides of analytics settings, by package name.
 */
public final class MeasurementStore {
    public final Map<String, String> overrides = new HashMap<>();
}
