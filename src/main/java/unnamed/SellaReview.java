package unnamed;

/** A buyer's review of a Sella seller, shown on a listing. */
public final class SellaReview {
    public static final ReviewParser Companion = new ReviewParser();

    /** 1 to 5 stars; 0 when missing. */
    public final int rating;
    public final String comment;
    public final String reviewer;
    public final String listingTitle;

    public SellaReview(int rating, String comment, String reviewer, String listingTitle) {
        this.rating = rating;
        this.comment = comment;
        this.reviewer = reviewer;
        this.listingTitle = listingTitle;
    }
}
