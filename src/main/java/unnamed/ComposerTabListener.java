/*
 * Routes a tap in the emoji, GIF and sticker panel to one action chosen by variant: 0 and 1 run
 * the panel's create-sticker and see-all callbacks, 2 and 3 select the emoji and GIF tabs, and any
 * other value selects the sticker tab. Each path returns Unit.
 */
package unnamed;

public final class ComposerTabListener implements Action2 {

    public final int variant;

    public final EmojiGifStickerPanel panel;

    public ComposerTabListener(EmojiGifStickerPanel emojiGifStickerPanel, int i) {
        this.variant = i;
        this.panel = emojiGifStickerPanel;
    }

    @Override
    public final Object invoke() {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        EmojiGifStickerPanel emojiGifStickerPanel = this.panel;
        switch (this.variant) {
            case 0:
                emojiGifStickerPanel.onStickerCreate.invoke();
                return unit;
            case 1:
                emojiGifStickerPanel.onStickerSeeAll.invoke();
                return unit;
            case 2:
                emojiGifStickerPanel.selectTab(PanelTab.EMOJI);
                return unit;
            case 3:
                emojiGifStickerPanel.selectTab(PanelTab.GIF);
                return unit;
            default:
                emojiGifStickerPanel.selectTab(PanelTab.STICKER);
                return unit;
        }
    }
}
