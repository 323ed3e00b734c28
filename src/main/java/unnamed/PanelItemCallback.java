package unnamed;

/**
 * Picks in the emoji, GIF and sticker picker. Kind 4: an emoji, handed to onEmojiPicked. Kinds 0
 * (search result), 1 (trending GIF) and 2 (sticker): handed to onGifPicked, which sends it.
 */
public final class PanelItemCallback implements ResultCallback9 {
    public final EmojiGifStickerPanel panel;
    public final int kind;

    public PanelItemCallback(EmojiGifStickerPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind == 4) {
            return panel.onEmojiPicked.invoke(item);
        }
        return panel.onGifPicked.invoke(item);
    }
}
