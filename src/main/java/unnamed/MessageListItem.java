package unnamed;

/**
 * A message row of a chat thread with its delivery marks.
 */
public final class MessageListItem extends ListItem {
    public final ChatMessage message;
    /** Sent by the signed-in user. */
    public final boolean mine;
    /** Read by the other side. */
    public final boolean read;
    public final boolean delivered;
    /** Only the last read message of mine shows the "seen" mark. */
    public final boolean showSeenReceipt;
    /** Still being sent. */
    public final boolean pending;

    public MessageListItem(ChatMessage message, boolean mine, boolean read, boolean delivered, boolean showSeenReceipt, boolean pending) {
        this.message = message;
        this.mine = mine;
        this.read = read;
        this.delivered = delivered;
        this.showSeenReceipt = showSeenReceipt;
        this.pending = pending;
    }
}
