/*
 * Sticker state that wraps a single Sticker. Equality goes by the wrapped sticker through
 * Intrinsics.areEqual, which also accepts two nulls. hashCode calls sticker.hashCode() directly,
 * so it needs a non-null sticker.
 */
package unnamed;

public final class StickerOrGif extends StickerState {
    public final Sticker sticker;

    public StickerOrGif(Sticker sticker) {
        this.sticker = sticker;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerOrGif)) {
            return false;
        }
        StickerOrGif stickerOrGif = (StickerOrGif) obj;
        if (!Intrinsics.areEqual(this.sticker, stickerOrGif.sticker)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.sticker.hashCode();
    }

    public final String toString() {
        return "StickerOrGif(sticker=" + this.sticker + ")";
    }
}
