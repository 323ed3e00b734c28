package unnamed;

/**
 * The Sella listing filter: search text, category and subcategory, condition, county and sort
 * order. Null fields filter nothing; the sort defaults to "recommended" (trending and new).
 */
public final class ListingFilter {
    public final String query;
    public final String category;
    public final String subcategory;
    public final String condition;
    public final String county;
    public final String sort;

    public ListingFilter(String query, String category, String subcategory, String condition, String county, String sort) {
        this.query = query;
        this.category = category;
        this.subcategory = subcategory;
        this.condition = condition;
        this.county = county;
        this.sort = sort;
    }

    /** The empty filter; mask 255 (every field defaulted) is the only value callers pass. */
    public ListingFilter(int mask, Object marker) {
        this(null, null, null, null, null, "recommended");
    }

    /**
     * A copy with the given fields replaced. Bit i of {@code keep} set keeps field i of
     * {@code state} (0 query, 1 category, 2 subcategory, 3 condition, 4 county, 5 sort) instead
     * of the given value.
     */
    public static ListingFilter copy(ListingFilter state, String query, String category, String subcategory, String condition, String county, String sort, int keep) {
        return new ListingFilter(
                (keep & 1) != 0 ? state.query : query,
                (keep & 2) != 0 ? state.category : category,
                (keep & 4) != 0 ? state.subcategory : subcategory,
                (keep & 8) != 0 ? state.condition : condition,
                (keep & 16) != 0 ? state.county : county,
                (keep & 32) != 0 ? state.sort : sort);
    }
}
