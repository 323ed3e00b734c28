package unnamed;

/**
 * A feed page entry holding an ad.
 */
public final class AdEntry extends FeedEntry {
    public final FeedAd ad;

    public AdEntry(FeedAd ad) {
        this.ad = ad;
    }
}
