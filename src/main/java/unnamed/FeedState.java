/*
 * Immutable value holding a feed's paging state: a tab, the next page number, an optional seed and
 * whether more pages exist, with value equality over all four fields.
 */
package unnamed;

public final class FeedState extends FeedSource {
    public final boolean hasMore;

    public final String tab;

    /**
     * May be null; equals and hashCode both handle a null seed, and a null seed hashes as 0.
     */
    public final Long seed;

    public final int nextPage;

    public FeedState(String tab, int nextPage, Long seed, boolean hasMore) {
        this.tab = tab;
        this.nextPage = nextPage;
        this.seed = seed;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedState)) {
            return false;
        }
        FeedState feedState = (FeedState) other;
        // areEqual tolerates a null tab here, but hashCode calls tab.hashCode(), so tab must be
        // non-null.
        if (!Intrinsics.areEqual(this.tab, feedState.tab)) {
            return false;
        }
        if (this.nextPage != feedState.nextPage) {
            return false;
        }
        return Intrinsics.areEqual(this.seed, feedState.seed) && this.hasMore == feedState.hasMore;
    }

    @Override
    public final int hashCode() {
        // Folds tab, then nextPage, then seed, then hasMore, multiplying by 31 at each step, so
        // equal states always hash alike.
        int hash = DataClassSupport.intHash(this.nextPage, this.tab.hashCode() * 31, 31);
        Long seed = this.seed;
        return Boolean.hashCode(this.hasMore) + ((hash + (seed == null ? 0 : seed.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        String tab = this.tab;
        int nextPage = this.nextPage;
        Long seed = this.seed;
        boolean hasMore = this.hasMore;
        StringBuilder builder = DataClassSupport.toStringBuilder("Feed(tab=", tab, ", nextPage=", nextPage, ", seed=");
        builder.append(seed);
        builder.append(", hasMore=");
        builder.append(hasMore);
        builder.append(")");
        return builder.toString();
    }
}
