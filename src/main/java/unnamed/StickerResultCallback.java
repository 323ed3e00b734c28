package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One half of the sticker tab's load: kind 0 the official stickers, kind 1 the member's own
 * library. Each stores its list in own; the one that finishes second (other already set) shows
 * the member's stickers first, then the official ones.
 */
public final class StickerResultCallback implements ResultCallback9 {
    public final ObjectRef own;
    public final ObjectRef other;
    public final EmojiGifStickerPanel panel;
    public final int kind;

    public StickerResultCallback(ObjectRef own, ObjectRef other, EmojiGifStickerPanel panel, int kind) {
        this.own = own;
        this.other = other;
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        GifResult result = (GifResult) value;
        own.element = result.items != null ? result.items : new ArrayList();
        if (other.element == null) {
            return KotlinUnit.INSTANCE;
        }
        List mine = (List) (kind == 1 ? own.element : other.element);
        List official = (List) (kind == 1 ? other.element : own.element);
        ArrayList all = new ArrayList(mine);
        all.addAll(official);
        panel.stickersLoaded = true;
        panel.stickerSpinner.setVisibility(View.GONE);
        panel.stickerEmpty.setVisibility(all.isEmpty() ? View.VISIBLE : View.GONE);
        panel.stickerRecycler.setVisibility(all.isEmpty() ? View.GONE : View.VISIBLE);
        ((OfficialGifAdapter) panel.stickerRecycler.getAdapter()).setItems(all);
        return KotlinUnit.INSTANCE;
    }
}
