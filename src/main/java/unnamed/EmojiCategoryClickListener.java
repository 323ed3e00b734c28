package unnamed;

import android.view.View;

/**
 * A tap on an emoji category icon (kind 0) shows that category's emojis.
 */
public final class EmojiCategoryClickListener implements View.OnClickListener {
    public final EmojiGifStickerPanel panel;
    public final int index;
    public final int kind;

    public EmojiCategoryClickListener(EmojiGifStickerPanel panel, int index, int kind) {
        this.panel = panel;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        panel.selectEmojiCategory(index);
    }
}
