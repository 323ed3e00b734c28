package unnamed;

/** One of the seller's own ads in My ads: the card summary plus its review status and reach. */
public final class MyListing {
    /** The parser the my-listings loader binds (ListingParser's statics do the work). */
    public static final ListingParser PARSER = new ListingParser() { };

    public final SellaListing data;
    /** "active", "pending", "sold", "rejected", … as the backend gives it ("" when absent). */
    public final String status;
    public final boolean featured;
    public final boolean sponsored;
    public final int views;

    public MyListing(SellaListing data, String status, boolean featured, boolean sponsored, int views) {
        this.data = data;
        this.status = status;
        this.featured = featured;
        this.sponsored = sponsored;
        this.views = views;
    }
}
