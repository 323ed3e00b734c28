package unnamed;

/**
 * Converts a room message into the chat model the message cache stores. Only what ChatMessage
 * carries is kept; an edited message keeps its creation time as its edit time.
 */
public final class MessageConverter {
    private MessageConverter() {
    }

    public static ChatMessage toChatMessage(MessageItem item) {
        String body = item.body != null ? item.body : "";
        String createdAt = item.createdAt != null ? item.createdAt : "";
        return new ChatMessage(item.id, item.senderId, body, "sent", createdAt, null, item.mediaUrl, item.mediaType,
                item.mediaName, item.mediaSize, null, null, null, false, false, null, EmptyList.INSTANCE,
                item.edited ? createdAt : null, null, null, null, null, null, false, false, false);
    }
}
