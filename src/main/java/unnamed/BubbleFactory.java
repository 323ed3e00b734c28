package unnamed;

import java.util.Collections;

/** Makes the chat-message form of a room message, which the shared bubble binder draws. */
public final class BubbleFactory {
    private BubbleFactory() {
    }

    /**
     * Carries the body, media and reactions over; a sticker is shown as an image of its URL. Chat-only
     * parts (reply card, link preview, status, analytics) are left empty.
     */
    public static ChatMessage create(MessageItem item) {
        String mediaUrl = item.mediaUrl;
        String mediaType = item.mediaType;
        if (mediaUrl == null && item.stickerUrl != null) {
            mediaUrl = item.stickerUrl;
            mediaType = "image";
        }
        return new ChatMessage(item.id, item.senderId, item.body != null ? item.body : "", null,
                item.createdAt != null ? item.createdAt : "", Collections.emptyList(), mediaUrl, mediaType,
                item.mediaName, item.mediaSize, null, null, null, false, false, null, item.reactions,
                item.edited ? item.createdAt : null, null, null, null, null, null, false, false, false);
    }
}
