package unnamed;

import java.util.List;

/** Picked media waiting in a room's composer; {@code expanded} keeps the tray open. */
public final class StickerList extends StickerState {
    public final List stickers;
    public final boolean expanded;

    public StickerList(List stickers, boolean expanded) {
        this.stickers = stickers;
        this.expanded = expanded;
    }
}
