package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads one status group: the owner's fields and the statuses. The feed names the list "items"
 * and the owner's flag "isMine"; the viewer's intent (buildStatusIntent) names them "statuses" and
 * "isSelf".
 */
public final class StatusGroupParser {
    private StatusGroupParser() {
    }

    public static StatusGroup parse(JSONObject json) {
        JSONArray list = json.optJSONArray("items");
        if (list == null) {
            list = json.optJSONArray("statuses");
        }
        ArrayList items = new ArrayList();
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    items.add(JsonMediaUtil.parseStatus(item));
                }
            }
        }
        boolean mine = json.has("isMine") ? json.optBoolean("isMine") : json.optBoolean("isSelf");
        boolean verified = json.has("verified") ? json.optBoolean("verified") : json.optBoolean("isOfficial");
        StatusGroup group = new StatusGroup(json.optInt("userId"), JsonStrings.stringOrNull("handle", json),
                JsonStrings.stringOrNull("name", json), JsonStrings.stringOrNull("avatarUrl", json),
                JsonStrings.stringOrNull("subtitle", json), verified, json.optBoolean("muted"), mine, items);
        group.avatarPosition = JsonStrings.stringOrNull("avatarPos", json);
        return group;
    }
}
