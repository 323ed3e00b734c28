package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Preference values by key, changed inside one edit. */
public final class MutablePreferences {
    private final Map<PreferenceKey, Object> values = new LinkedHashMap<>();

    public Object get(PreferenceKey key) {
        return values.get(key);
    }

    public void set(PreferenceKey key, Object value) {
        setUnchecked(key, value);
    }

    /** Stores {@code value} under {@code key}; null removes it. */
    public void setUnchecked(PreferenceKey key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /** A live view of all values. */
    public Map asMap() {
        return values;
    }
}
