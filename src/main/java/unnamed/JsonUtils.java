/*
 * Holds a shared default loader, a volatile slot for a cached instance, and a helper that returns
 * a JSON string or null.
 */
package unnamed;

import org.json.JSONObject;

public abstract class JsonUtils {

    public static final JsonLoader DEFAULT_LOADER = new JsonLoader(null);

    public volatile static EglContext cachedInstance;

    /**
     * Returns null both for a missing key and for an explicit JSON null, instead of optString's
     * own fallback.
     */
    public static final String optNullableString(String key, JSONObject object) {
        if (object.has(key) && !object.isNull(key))
            return object.optString(key);
        return null;
    }
}
