package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the answer of the chat thread endpoint (GET /meetup/chat/{id}/api). */
public final class ChatThreadParser {
    private ChatThreadParser() {
    }

    /**
     * The thread: ok, the conversation (the other person and the read marks), its messages in
     * order, whether they blocked the viewer (blocked) or the viewer blocked them (iBlocked), and
     * the server's error text. A missing conversation gives null, missing messages an empty list.
     */
    public static ChatThreadResult parse(JSONObject json) throws JSONException {
        CallTarget conversation = null;
        JSONObject c = json.optJSONObject("conversation");
        if (c != null) {
            conversation = new CallTarget(
                    c.optLong("id"),
                    c.optLong("userId"),
                    optString(c, "handle"),
                    optString(c, "name"),
                    optString(c, "avatarUrl"),
                    optString(c, "avatarStyle"),
                    c.optBoolean("muted", false),
                    optString(c, "lastReadAt"),
                    optString(c, "lastDeliveredAt"));
        }
        List<ChatMessage> messages = new ArrayList<>();
        JSONArray list = json.optJSONArray("messages");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                messages.add(ChatMessageParser.parse(list.getJSONObject(i)));
            }
        }
        return new ChatThreadResult(
                json.optBoolean("ok", false),
                conversation,
                messages,
                json.optBoolean("blocked", false),
                json.optBoolean("iBlocked", false),
                optString(json, "error"));
    }

    /** The string at key, or null when it is absent or JSON null. */
    private static String optString(JSONObject o, String key) {
        return o.has(key) && !o.isNull(key) ? o.optString(key) : null;
    }
}
