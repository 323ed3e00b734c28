package unnamed;

import java.util.List;

/**
 * A room conversation as the server sends it: whether the viewer may send, the room (null when
 * absent), its members (MemberInfo), its messages (ChatMessage) and an error text or null.
 */
public final class Conversation {
    public final boolean canSend;
    public final RoomDetail room;
    public final List members;
    public final List messages;
    public final String error;

    public Conversation(boolean canSend, RoomDetail room, List members, List messages, String error) {
        this.canSend = canSend;
        this.room = room;
        this.members = members;
        this.messages = messages;
        this.error = error;
    }
}
