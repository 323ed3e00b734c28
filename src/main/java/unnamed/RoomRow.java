package unnamed;

/** A room in the chat inbox's rooms tab: its name and photo, the member's role, and the last message. */
public final class RoomRow {
    public final long id;
    public final String roomNumber;
    public final String name;
    public final String photoThumbUrl;
    /** The signed-in member's role, e.g. "member". */
    public final String role;
    public final int memberCount;
    public final String lastBody;
    public final Long lastSenderId;
    public final String lastSenderName;
    public final int unread;
    public final String lastMessageAt;
    public final boolean muted;

    public RoomRow(long id, String roomNumber, String name, String photoThumbUrl, String role, int memberCount,
                   String lastBody, Long lastSenderId, String lastSenderName, int unread, String lastMessageAt,
                   boolean muted) {
        this.id = id;
        this.roomNumber = roomNumber;
        this.name = name;
        this.photoThumbUrl = photoThumbUrl;
        this.role = role;
        this.memberCount = memberCount;
        this.lastBody = lastBody;
        this.lastSenderId = lastSenderId;
        this.lastSenderName = lastSenderName;
        this.unread = unread;
        this.lastMessageAt = lastMessageAt;
        this.muted = muted;
    }
}
