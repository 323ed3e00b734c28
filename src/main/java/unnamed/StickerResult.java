package unnamed;

/**
 * Answer of a sticker request: whether it worked, the server's error text and the id of the
 * message that carries the sticker (null when there is none).
 */
public final class StickerResult {
    /** Stands for a missing or unreadable answer: failed, no error text, no message. */
    public static final StickerResult EMPTY = new StickerResult(false, null, null);

    public final boolean success;
    public final String errorMessage;
    public final Long messageId;

    public StickerResult(boolean success, String errorMessage, Long messageId) {
        this.success = success;
        this.errorMessage = errorMessage;
        this.messageId = messageId;
    }
}
