package unnamed;

import org.json.JSONObject;

/** Reads one Live comment (chat messages, the "recent" list, a pinned comment). */
public abstract class LiveCommentParser {

    /**
     * Keys: id, user {id, handle, photoThumbUrl, photoPos}, body, isHost, isModerator, replyTo {handle, body},
     * kind ("user" when absent; "system" rows carry systemText).
     */
    public static LiveComment parse(JSONObject o) {
        JSONObject replyTo = o.optJSONObject("replyTo");
        String kind = text(o, "kind");
        return new LiveComment(o.optLong("id"), SocialUserParser.parseUser(o.optJSONObject("user")),
                o.optString("body"), o.optBoolean("isHost"), o.optBoolean("isModerator"),
                replyTo == null ? null : text(replyTo, "handle"), replyTo == null ? null : text(replyTo, "body"),
                kind == null ? "user" : kind, text(o, "systemText"), 0);
    }

    /** The key's text, or null when it is missing, blank or a JSON null. */
    private static String text(JSONObject o, String key) {
        String s = o.optString(key);
        return Strings.isBlank(s) || s.equals("null") ? null : s;
    }
}
