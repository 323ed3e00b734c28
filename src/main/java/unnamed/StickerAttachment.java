package unnamed;

/** A sticker picked in the panel, sent with the next message. */
public final class StickerAttachment extends PendingAttachment {
    public final Sticker sticker;

    public StickerAttachment(Sticker sticker) {
        this.sticker = sticker;
    }
}
