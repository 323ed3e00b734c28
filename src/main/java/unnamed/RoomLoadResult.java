package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One room as GET /meetup/rooms/{id}/api answers it (ConversationParser reads it as a
 * {@link Conversation}): the room, its members and its messages.
 */
public class RoomLoadResult {
    public final boolean success;
    public final String error;
    public final RoomDetail room;
    /** The members (MemberInfo), in joining order. */
    public final List members;
    /** The room's messages (ChatMessage, as ConversationParser reads them), oldest first. */
    public final List messages;

    public RoomLoadResult(boolean success, String error, RoomDetail room, List members, List messages) {
        this.success = success;
        this.error = error;
        this.room = room;
        this.members = members;
        this.messages = messages;
    }

    /** A failed load: no answer, or one that does not parse. */
    public static RoomLoadResult failed(String error) {
        return new RoomLoadResult(false, error, null, new ArrayList(), new ArrayList());
    }
}
