/*
 * A value object for the clips paging position: equality, hashing and printing all use the three
 * fields, so cursors with the same page, seed and flag count as the same.
 */
package unnamed;

/**
 * Paging cursor for the clips list: the next page to request, an optional seed, and whether more
 * pages exist.
 */
public final class ClipsState extends FeedSource {
    public final int nextPage;
    /** May be null. */
    public final Long seed;
    public final boolean hasMore;

    public ClipsState(int nextPage, Long seed, boolean hasMore) {
        this.nextPage = nextPage;
        this.seed = seed;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipsState)) {
            return false;
        }
        ClipsState clipsState = (ClipsState) other;
        // The seed is compared with areEqual, so two null seeds match.
        return this.nextPage == clipsState.nextPage && Intrinsics.areEqual(this.seed, clipsState.seed)
                && this.hasMore == clipsState.hasMore;
    }

    @Override
    public final int hashCode() {
        Long seed = this.seed;
        // Example: nextPage 2, null seed and hasMore true give (2*31 + 0)*31 = 1922, plus 1231 for
        // true, so 3153.
        return Boolean.hashCode(this.hasMore) + ((this.nextPage * 31 + (seed == null ? 0 : seed.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "Clips(nextPage=" + this.nextPage + ", seed=" + this.seed + ", hasMore=" + this.hasMore + ")";
    }
}
