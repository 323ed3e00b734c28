package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads string fields of JSON objects where a missing field, a JSON null and an empty string
 * all mean "no value" (null).
 */
public final class JsonStrings {
    private JsonStrings() {
    }

    public static String stringOrNull(String key, JSONObject json) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        String value = json.optString(key);
        return value.isEmpty() ? null : value;
    }

    public static String optStringOrNull(String key, JSONObject json) {
        return stringOrNull(key, json);
    }

    /** The field's value, or fallback when it has none. */
    public static String optStringOr(String fallback, String key, JSONObject json) {
        String value = stringOrNull(key, json);
        return value != null ? value : fallback;
    }

    /** The key's text (fallback when missing), after checking the value read before it is there. */
    public static String optStringOrDefault(Object previous, JSONObject json, String key, String fallback) {
        java.util.Objects.requireNonNull(previous);
        return json.optString(key, fallback);
    }

    public static String optNullable(String fallback, String key, JSONObject json) {
        return optStringOr(fallback, key, json);
    }

    /** The array's non-empty strings; empty for a null array. */
    public static List<String> stringList(JSONArray array) {
        List<String> out = new ArrayList<>();
        if (array == null) {
            return out;
        }
        for (int i = 0; i < array.length(); i++) {
            if (array.isNull(i)) {
                continue;
            }
            String s = array.optString(i);
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }

    public static List<String> readList(JSONArray array) {
        return stringList(array);
    }

    /** The array's objects mapped through parse; empty for a null array. */
    public static List<Object> objectList(JSONArray array, ResultCallback9 parse) {
        List<Object> out = new ArrayList<>();
        if (array == null) {
            return out;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) {
                out.add(parse.invoke(o));
            }
        }
        return out;
    }

    public static List<Object> parseList(JSONArray array, ResultCallback9 parse) {
        return objectList(array, parse);
    }
}
