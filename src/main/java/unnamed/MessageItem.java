package unnamed;

import java.util.Collections;
import java.util.List;

/** A message in a room thread: sender, text or media, the message it replies to, and its reactions. */
public final class MessageItem {
    public final long id;
    public final long senderId;
    public final String senderHandle;
    public final String senderPhotoPos;
    public final String senderName;
    public final String senderAvatar;
    public final String body;
    public final String mediaUrl;
    /** "image", "photo", "video", "audio", "voice", "file" or "sticker"; null for text. */
    public final String mediaType;
    public final String stickerUrl;
    public final Long replyToId;
    public final String replyPreview;
    public final String createdAt;
    public final boolean edited;
    /** Sent from this device and not yet confirmed by the server. */
    public final boolean pending;
    /** Never null. */
    public final List reactions;
    public final MessageInfo replyTo;
    public final String mediaName;
    public final Long mediaSize;

    public MessageItem(long id, long senderId, String senderHandle, String senderPhotoPos, String senderName,
                       String senderAvatar, String body, String mediaUrl, String mediaType, String stickerUrl,
                       Long replyToId, String replyPreview, String createdAt, boolean edited, boolean pending,
                       List reactions, MessageInfo replyTo, String mediaName, Long mediaSize) {
        this.id = id;
        this.senderId = senderId;
        this.senderHandle = senderHandle;
        this.senderPhotoPos = senderPhotoPos;
        this.senderName = senderName;
        this.senderAvatar = senderAvatar;
        this.body = body;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
        this.stickerUrl = stickerUrl;
        this.replyToId = replyToId;
        this.replyPreview = replyPreview;
        this.createdAt = createdAt;
        this.edited = edited;
        this.pending = pending;
        this.reactions = reactions != null ? reactions : Collections.emptyList();
        this.replyTo = replyTo;
        this.mediaName = mediaName;
        this.mediaSize = mediaSize;
    }

    /**
     * With defaults: each set bit of mask from 14 on leaves that argument at its default (pending
     * false, no reactions, no reply, no media name or size).
     */
    public MessageItem(long id, long senderId, String senderHandle, String senderPhotoPos, String senderName,
                       String senderAvatar, String body, String mediaUrl, String mediaType, String stickerUrl,
                       Long replyToId, String replyPreview, String createdAt, boolean edited, boolean pending,
                       List reactions, MessageInfo replyTo, String mediaName, Long mediaSize, int mask) {
        this(id, senderId, senderHandle, senderPhotoPos, senderName, senderAvatar, body, mediaUrl, mediaType,
                stickerUrl, replyToId, replyPreview, createdAt, edited,
                (mask & (1 << 14)) != 0 ? false : pending,
                (mask & (1 << 15)) != 0 ? null : reactions,
                (mask & (1 << 16)) != 0 ? null : replyTo,
                (mask & (1 << 17)) != 0 ? null : mediaName,
                (mask & (1 << 18)) != 0 ? null : mediaSize);
    }

    /** This message under another id (the server's, once a local message is confirmed). */
    public MessageItem withId(long newId) {
        return new MessageItem(newId, senderId, senderHandle, senderPhotoPos, senderName, senderAvatar, body, mediaUrl,
                mediaType, stickerUrl, replyToId, replyPreview, createdAt, edited, pending, reactions, replyTo, mediaName,
                mediaSize);
    }
}
