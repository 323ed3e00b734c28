package unnamed;

/** One gift sent in a Live, as the gift layer shows it: who sent which gift, how many, and the combo reached. */
public final class PromoData {
    /** The send's id (one per gift send). */
    public final long timestamp;
    /** How many were sent this time. */
    public final int giftCount;
    /** Coins the send was worth. */
    public final int repeatIndex;
    /** The combo count reached. */
    public final int level;
    /** A combo milestone: shown with the strongest effect. */
    public final boolean boosted;
    public final LiveGift gift;
    public final CallerInfo caller;

    public PromoData(long timestamp, int giftCount, int repeatIndex, int level, boolean boosted, LiveGift gift,
                     CallerInfo caller) {
        this.timestamp = timestamp;
        this.giftCount = giftCount;
        this.repeatIndex = repeatIndex;
        this.level = level;
        this.boosted = boosted;
        this.gift = gift;
        this.caller = caller;
    }
}
