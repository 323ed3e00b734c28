package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the viewer's status privacy settings from the status privacy endpoint's answer. */
public final class StatusPrivacyParser {
    private StatusPrivacyParser() {
    }

    /**
     * mode (default "followers"), allowReplies and allowReactions (true, 1 or "1"; default true)
     * and the user ids in except and only (empty when absent).
     */
    public static StatusPrivacy parse(JSONObject json) {
        return new StatusPrivacy(
                json.optString("mode", "followers"),
                flag(json, "allowReplies"),
                flag(json, "allowReactions"),
                ids(json.optJSONArray("except")),
                ids(json.optJSONArray("only")));
    }

    private static boolean flag(JSONObject json, String key) {
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if ("1".equals(value) || "0".equals(value)) {
            return "1".equals(value);
        }
        return json.optBoolean(key, true);
    }

    private static List<Long> ids(JSONArray array) {
        List<Long> result = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                if (item instanceof JSONObject) {
                    result.add(((JSONObject) item).optLong("id"));
                } else if (item != null && item != JSONObject.NULL) {
                    result.add(array.optLong(i));
                }
            }
        }
        return result;
    }
}
