package unnamed;

/** The server's answer to a chat action (start, send, forward, pin): ids it made and whether it worked. */
public final class ChatStartResult {
    /** A failed action with no ids and no server message (used when the reply can't be read). */
    public static final ChatStartResult EMPTY = new ChatStartResult(null, null, null, false);
    public static final ChatStartResult FAILED = EMPTY;
    public static final ChatStartResult DEFAULT = EMPTY;

    public final Long conversationId;
    public final Long messageId;
    /** The server's error text, shown to the user in place of the default message. */
    public final String error;
    public final boolean success;

    public ChatStartResult(Long conversationId, Long messageId, String error, boolean success) {
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.error = error;
        this.success = success;
    }
}
