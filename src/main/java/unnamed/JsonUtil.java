/*
 * Reads a string field, returning null when the key is absent or holds JSON null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Custom static helper: JSONObject optional string.
 */
public abstract class JsonUtil {
    public static final String optStringOrNull(String key, JSONObject json) {
        if (json.has(key) && !json.isNull(key)) {
            return json.optString(key);
        }
        return null;
    }
}
