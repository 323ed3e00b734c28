package unnamed;

import java.util.List;

/**
 * One Sella ad as its detail page shows it (ListingParser.parseListing builds it from
 * /api/sella/listing/{slug}): the card summary, photos, specs, seller, ratings and the endpoints
 * the page's actions post to (null when the viewer may not use them).
 */
public final class Listing {
    public final SellaListing item;
    public final String description;
    public final List<String> photos;
    /** Label/value pairs (Pair2 of String). */
    public final List<Pair2> specs;
    public final String sellerName;
    public final boolean sellerVerified;
    /** Where to ask for the seller's phone number. */
    public final String contactEndpoint;
    /** Where a message to the seller is sent. */
    public final String messageEndpoint;
    /** The ad's page on the web app, relative to the backend. */
    public final String path;
    public final List similar;
    public final List<String> safetyTips;
    public final List reviews;
    public final Double ratingAverage;
    public final int ratingCount;
    public final boolean canReview;
    public final boolean isOwner;
    public final String sellerSince;
    public final String sellerAvatar;
    /** The seller's shop (SellaShopActivity's "shopKey"). */
    public final String shopKey;
    public final String reviewEndpoint;
    public final String offerId;
    public final String reportId;
    public final boolean saved;
    public final String saveKey;
    public final boolean liked;
    public final int likeCount;
    public final String likeKey;

    public Listing(SellaListing item, String description, List<String> photos, List<Pair2> specs, String sellerName,
            boolean sellerVerified, String contactEndpoint, String messageEndpoint, String path, List similar,
            List<String> safetyTips, List reviews, Double ratingAverage, int ratingCount, boolean canReview,
            boolean isOwner, String sellerSince, String sellerAvatar, String shopKey, String reviewEndpoint,
            String offerId, String reportId, boolean saved, String saveKey, boolean liked, int likeCount,
            String likeKey) {
        this.item = item;
        this.description = description;
        this.photos = photos;
        this.specs = specs;
        this.sellerName = sellerName;
        this.sellerVerified = sellerVerified;
        this.contactEndpoint = contactEndpoint;
        this.messageEndpoint = messageEndpoint;
        this.path = path;
        this.similar = similar;
        this.safetyTips = safetyTips;
        this.reviews = reviews;
        this.ratingAverage = ratingAverage;
        this.ratingCount = ratingCount;
        this.canReview = canReview;
        this.isOwner = isOwner;
        this.sellerSince = sellerSince;
        this.sellerAvatar = sellerAvatar;
        this.shopKey = shopKey;
        this.reviewEndpoint = reviewEndpoint;
        this.offerId = offerId;
        this.reportId = reportId;
        this.saved = saved;
        this.saveKey = saveKey;
        this.liked = liked;
        this.likeCount = likeCount;
        this.likeKey = likeKey;
    }
}
