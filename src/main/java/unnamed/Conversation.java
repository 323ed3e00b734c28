package unnamed;

import java.util.List;

/**
 * A room conversation as ConversationParser reads it: whether the viewer may send (the load's
 * success flag), the room (null when absent), its members (MemberInfo), its messages (ChatMessage)
 * and an error text or null.
 */
public final class Conversation extends RoomLoadResult {

    public Conversation(boolean canSend, RoomDetail room, List members, List messages, String error) {
        super(canSend, error, room, members, messages);
    }
}
