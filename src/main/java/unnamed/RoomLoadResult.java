package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One room as GET /meetup/rooms/{id}/api answers it: the room, its members and its messages. */
public final class RoomLoadResult {
    public final boolean success;
    public final String error;
    public final RoomDetail room;
    /** Member handles, in joining order. */
    public final List members;
    /** The room's messages (MessageItem), oldest first. */
    public final List messages;

    public RoomLoadResult(boolean success, String error, RoomDetail room, List members, List messages) {
        this.success = success;
        this.error = error;
        this.room = room;
        this.members = members;
        this.messages = messages;
    }

    /** A failed load: no answer, or {ok:false}. */
    public static RoomLoadResult failed(String error) {
        return new RoomLoadResult(false, error, null, new ArrayList(), new ArrayList());
    }

    public static RoomLoadResult parse(JSONObject json) {
        if (json == null) {
            return failed("Network error — check your connection and try again.");
        }
        if (!json.optBoolean("ok", false)) {
            return failed(json.isNull("error") ? null : json.optString("error", null));
        }
        JSONObject r = json.optJSONObject("room");
        if (r == null) {
            return failed(null);
        }
        RoomDetail room = new RoomDetail(r.optLong("id"), r.optString("roomNumber", ""), r.optString("name", ""),
                r.isNull("photoUrl") ? null : r.optString("photoUrl", null), r.optString("myRole", "member"),
                json.optLong("viewerId"), r.optBoolean("muted", false));
        ArrayList members = new ArrayList();
        JSONArray m = json.optJSONArray("members");
        for (int i = 0; m != null && i < m.length(); i++) {
            JSONObject member = m.optJSONObject(i);
            if (member != null) {
                members.add(new MemberInfo(str(member, "name"), str(member, "handle"), member.optString("status", "active"),
                        member.optString("role", "member"), member.optLong("userId")));
            }
        }
        ArrayList messages = new ArrayList();
        JSONArray list = json.optJSONArray("messages");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            if (o == null) {
                continue;
            }
            messages.add(new MessageItem(o.optLong("id"), o.optLong("senderId"), null, null,
                    str(o, "senderName"), str(o, "senderAvatar"), str(o, "body"), str(o, "mediaUrl"), str(o, "mediaType"),
                    str(o, "stickerUrl"), o.isNull("replyToId") || !o.has("replyToId") ? null : o.optLong("replyToId"),
                    str(o, "replyPreview"), str(o, "createdAt"), o.optBoolean("edited", false), false,
                    null, null, null, null, 1032192));
        }
        return new RoomLoadResult(true, null, room, members, messages);
    }

    private static String str(JSONObject o, String key) {
        return o.has(key) && !o.isNull(key) ? o.optString(key) : null;
    }
}
