/*
 * Turns a rooms JSON response into a RoomsResult holding the ok flag, a list of RoomRow, a list of
 * RoomInvite and an optional error string. A missing rooms or invites array gives an empty list,
 * and missing scalar fields take the defaults passed to org.json: 0 for ids and counts, false for
 * muted, and "member" for role.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RoomsResponseParser {

    public static RoomsResult parseRoomsAndInvites(JSONObject root) throws JSONException {
        // Parse the rooms the user already belongs to.
        JSONArray roomsArr = root.optJSONArray("rooms");
        List<RoomRow> rooms = new ArrayList<>();
        if (roomsArr != null) {
            for (int i = 0; i < roomsArr.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object, so one
                // malformed entry fails the whole parse.
                JSONObject obj = roomsArr.getJSONObject(i);
                Objects.requireNonNull(obj);
                // The room number is passed as the fallback for name. lastSenderId stays null
                // unless it is present and non-null, because optLong alone would turn a missing id
                // into 0, which looks like a real sender.
                rooms.add(new RoomRow(
                        obj.optLong("id"),
                        obj.optString("roomNumber"),
                        JsonStrings.optStringOr(obj.optString("roomNumber"), "name", obj),
                        JsonStrings.optStringOrNull("photoThumbUrl", obj),
                        Objects.requireNonNull(obj.optString("role", "member")),
                        obj.optInt("memberCount", 0),
                        JsonStrings.optStringOrNull("lastBody", obj),
                        (!obj.has("lastSenderId") || obj.isNull("lastSenderId"))
                                ? null : obj.optLong("lastSenderId"),
                        JsonStrings.optStringOrNull("lastSenderName", obj),
                        obj.optInt("unread", 0),
                        JsonStrings.optStringOrNull("lastMessageAt", obj),
                        obj.optBoolean("muted", false)));
            }
        }

        // Parse the pending room invites.
        JSONArray invitesArr = root.optJSONArray("invites");
        List<RoomInvite> invites = new ArrayList<>();
        if (invitesArr != null) {
            for (int i = 0; i < invitesArr.length(); i++) {
                JSONObject obj = invitesArr.getJSONObject(i);
                Objects.requireNonNull(obj);
                // Invites carry no role, unread count or mute flag; inviter details and timestamps
                // stay as the strings returned by JsonStrings.
                invites.add(new RoomInvite(
                        obj.optLong("id"),
                        obj.optString("roomNumber"),
                        JsonStrings.optStringOr(obj.optString("roomNumber"), "name", obj),
                        JsonStrings.optStringOrNull("photoThumbUrl", obj),
                        obj.optInt("memberCount", 0),
                        JsonStrings.optStringOrNull("inviterName", obj),
                        JsonStrings.optStringOrNull("inviterHandle", obj),
                        JsonStrings.optStringOrNull("invitedAt", obj),
                        JsonStrings.optStringOrNull("expiresAt", obj)));
            }
        }
        // ok defaults to false, so a response without it reads as a failure even when rooms were
        // parsed.
        return new RoomsResult(root.optBoolean("ok", false), rooms, invites, JsonStrings.optStringOrNull("error", root));
    }
}
