/*
 * Turns the activity endpoint's JSON into an ActivityPage. Each object in items becomes an
 * ActivityNotification, entries that are not objects are skipped, and optional fields come through
 * as null rather than as empty text.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the activity list response: {"items": [...], "hasMore": bool, "nextBefore": "id"}.
 */
public final class ActivityParser {
    private ActivityParser() {
    }

    public static ActivityPage parseActivity(JSONObject json) {
        ArrayList<ActivityNotification> items = new ArrayList<>();
        JSONArray array = json.optJSONArray("items");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                // id falls back to 0 and type to "" when missing, because plain optLong and
                // optString are used. postId stays null when it is absent or JSON null, since
                // isNull is true for both. The key avatarPos fills avatarSource.
                items.add(new ActivityNotification(o.optLong("id"), o.optString("type"), optString(o, "actorHandle"),
                        optString(o, "actorName"), optString(o, "avatarUrl"), optString(o, "avatarPos"),
                        o.isNull("postId") ? null : o.optLong("postId"), optString(o, "postType"),
                        optString(o, "snippetText"), optString(o, "detailText"), optString(o, "mediaUrl"),
                        optString(o, "time")));
            }
        }
        String next = optString(json, "nextBefore");
        // Without a cursor, hasMore is forced false, so {"hasMore": true} with no nextBefore ends
        // paging.
        boolean hasMore = json.optBoolean("hasMore") && next != null;
        return new ActivityPage(items, hasMore, next);
    }

    /** The string, or null when missing or JSON null. */
    private static String optString(JSONObject o, String key) {
        // isNull covers both a missing key and an explicit JSON null, so neither turns into a
        // string.
        return o.isNull(key) ? null : o.optString(key);
    }
}
