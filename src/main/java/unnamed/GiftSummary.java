package unnamed;

import java.util.List;

/** Gifts a Live received: one row per gift kind, the number of supporters and the top supporters. */
public final class GiftSummary {
    /** {@link GiftItem} rows. */
    public final List gifts;
    public final int supporters;
    /** {@link LeaderboardEntry} rows, best first. */
    public final List top;

    public GiftSummary(List gifts, int supporters, List top) {
        this.gifts = gifts;
        this.supporters = supporters;
        this.top = top;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GiftSummary)) return false;
        GiftSummary that = (GiftSummary) other;
        return gifts.equals(that.gifts) && supporters == that.supporters && Intrinsics.areEqual(top, that.top);
    }

    @Override
    public final int hashCode() {
        return (gifts.hashCode() * 31 + supporters) * 31 + (top == null ? 0 : top.hashCode());
    }

    @Override
    public final String toString() {
        return "GiftSummary(gifts=" + gifts + ", supporters=" + supporters + ", top=" + top + ")";
    }
}
