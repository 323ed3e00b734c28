/*
 * Value object for a sticker discovery response: a success flag, the sticker list, whether more
 * results exist and an optional error message. It has value-based equals, hashCode and toString.
 * EMPTY is the shared failure result, with a network-error message, an empty list and both flags
 * false.
 */
package unnamed;

import java.util.List;

public final class StickerDiscoverResult {
    public static final StickerDiscoverResult EMPTY = new StickerDiscoverResult(
            "Network error — check your connection and try again.",
            EmptyList.INSTANCE,
            false, false
    );
    public final boolean ok;
    public final List stickers;
    public final boolean hasMore;
    public final String error;

    public StickerDiscoverResult(String error, List stickers, boolean ok, boolean hasMore) {
        this.ok = ok;
        this.stickers = stickers;
        this.hasMore = hasMore;
        this.error = error;
    }

    /**
     * Compares ok, stickers and hasMore first and error last; error may be null and goes through
     * Intrinsics.areEqual, while stickers is dereferenced and so must be non-null.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StickerDiscoverResult)) return false;
        StickerDiscoverResult stickerDiscoverResult = (StickerDiscoverResult) obj;
        if (this.ok != stickerDiscoverResult.ok ||
                !this.stickers.equals(stickerDiscoverResult.stickers) ||
                this.hasMore != stickerDiscoverResult.hasMore) {
            return false;
        }
        return Intrinsics.areEqual(this.error, stickerDiscoverResult.error);
    }

    /**
     * Folds the fields in the same order equals compares them, with 31 as the multiplier and a
     * null error counting as 0.
     */
    public final int hashCode() {
        int hash = Boolean.hashCode(this.ok) * 31;
        int itemsHash = StringHelpers.combineListHash(hash, 31, this.stickers);
        int moreHash = HashUtils.combineBooleanHash(itemsHash, 31, this.hasMore);
        String str = this.error;
        return moreHash + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "StickerDiscoverResult(ok=" + this.ok + ", stickers=" + this.stickers +
                ", hasMore=" + this.hasMore + ", error=" + this.error + ")";
    }
}
