package unnamed;

/** The two lists of the sticker library: the user's own saved stickers and the public ones. */
public enum StickerTab {
    MINE,
    DISCOVER
}
