package unnamed;

import org.json.JSONObject;

/**
 * Reads one room message of a room poll; fields the server leaves out or sends as null are null.
 */
public final class RoomMessageParser {
    private RoomMessageParser() {
    }

    public static MessageItem parse(JSONObject o) {
        return new MessageItem(o.optLong("id"), o.optLong("senderId"), null, null,
                str(o, "senderName"), str(o, "senderAvatar"), str(o, "body"), str(o, "mediaUrl"), str(o, "mediaType"),
                str(o, "stickerUrl"), o.isNull("replyToId") || !o.has("replyToId") ? null : o.optLong("replyToId"),
                str(o, "replyPreview"), str(o, "createdAt"), o.optBoolean("edited", false), false,
                null, null, null, null, 1032192);
    }

    private static String str(JSONObject o, String key) {
        return o.has(key) && !o.isNull(key) ? o.optString(key) : null;
    }
}
