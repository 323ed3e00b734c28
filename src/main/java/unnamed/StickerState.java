package unnamed;

/** What a room's composer will send with the next message: one sticker, or picked media. */
public abstract class StickerState {
}
