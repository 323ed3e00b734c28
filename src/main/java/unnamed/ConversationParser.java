/*
 * Builds a Conversation from a JSON object: a member list, a message list parsed by
 * ChatMessageParser, an optional room detail and an optional error string. A missing members or
 * messages array gives an empty list, and a missing room gives a null room. A non-object entry
 * inside an array makes getJSONObject throw, and that checked exception reaches the caller
 * unchecked through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ConversationParser {

    public static Conversation parseConversation(JSONObject object) {
        try {
            JSONArray membersJson = object.optJSONArray("members");
            ArrayList<MemberInfo> members = new ArrayList<>();
            if (membersJson != null) {
                for (int i = 0; i < membersJson.length(); i++) {
                    JSONObject o = membersJson.getJSONObject(i);
                    // A member with no status defaults to active, and the same status is passed on
                    // to the role lookup.
                    String status = o.optString("status", "active");
                    members.add(new MemberInfo(
                            JsonStrings.optStringOrNull("name", o),
                            JsonStrings.optStringOrNull("handle", o),
                            status,
                            StringHelpers.checkedOptString(status, o, "role", "member"),
                            o.optLong("userId")
                    ));
                }
            }

            JSONArray messagesJson = object.optJSONArray("messages");

            ArrayList<ChatMessage> messages = new ArrayList<>();
            if (messagesJson != null) {
                for (int i = 0; i < messagesJson.length(); i++) {
                    messages.add(ChatMessageParser.parse(messagesJson.getJSONObject(i)));
                }
            }

            boolean canSend = object.optBoolean("", false);

            JSONObject roomJson = object.optJSONObject("room");
            RoomDetail room = null;

            if (roomJson != null) {
                // The room number is read first because it is also handed to the name lookup.
                String roomNumber = roomJson.optString("roomNumber");
                room = new RoomDetail(
                        roomJson.optLong(""),
                        roomNumber,
                        JsonStrings.optNullable(roomNumber, "name", roomJson),
                        JsonStrings.optStringOrNull("photoThumbUrl", roomJson),
                        roomJson.optString("myRole", "member"),
                        roomJson.optLong(""),
                        roomJson.optBoolean("muted", false)
                );
            }

            String error = JsonStrings.optStringOrNull("error", object);
            return new Conversation(canSend, room, members, messages, error);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler accept the throw, while at run time the original
        // exception is thrown unchanged.
        throw (T) thrown;
    }
}
