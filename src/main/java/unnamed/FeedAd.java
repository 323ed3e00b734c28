/*
 * Value object for a sponsored listing in the feed. Equality and hashing cover every field, while
 * toString shows only the id, title, price and slug.
 */
package unnamed;

import java.util.List;

/**
 * A sponsored listing shown as a card between feed posts.
 */
public final class FeedAd {
    public final int id;
    public final String title;
    public final int price;
    public final String slug;
    public final String sponsorName;
    public final String sponsorStoreKey;
    public final boolean sponsorVerified;
    public final List photoUrls;

    /**
     * photoUrls is kept by reference, so later changes to the caller's list show up in equals and
     * hashCode.
     */
    public FeedAd(int id, String title, int price, String slug, String sponsorName, String sponsorStoreKey, boolean sponsorVerified, List photoUrls) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.slug = slug;
        this.sponsorName = sponsorName;
        this.sponsorStoreKey = sponsorStoreKey;
        this.sponsorVerified = sponsorVerified;
        this.photoUrls = photoUrls;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedAd)) {
            return false;
        }
        FeedAd ad = (FeedAd) other;
        // title, slug and photoUrls are compared with equals on this object's value, so they must
        // be non-null here. sponsorName and sponsorStoreKey go through Intrinsics.areEqual, which
        // also takes nulls.
        return id == ad.id && price == ad.price && sponsorVerified == ad.sponsorVerified && title.equals(ad.title)
                && slug.equals(ad.slug) && Intrinsics.areEqual(sponsorName, ad.sponsorName)
                && Intrinsics.areEqual(sponsorStoreKey, ad.sponsorStoreKey) && photoUrls.equals(ad.photoUrls);
    }

    @Override
    public int hashCode() {
        // Objects.hash takes nulls and hashes the same fields that equals compares, so equal ads
        // give equal hashes.
        return java.util.Objects.hash(id, title, price, slug, sponsorName, sponsorStoreKey, sponsorVerified, photoUrls);
    }

    @Override
    public String toString() {
        return "FeedAd(id=" + id + ", title=" + title + ", price=" + price + ", slug=" + slug + ")";
    }
}
