/*
 * Holds one page of clips: its page number, a seed, whether more pages follow, and the item list.
 * Equality, hashing and the text form each cover all four fields.
 */
package unnamed;

import java.util.ArrayList;

public final class ClipsPage {
    public final int page;
    public final long seed;
    public final boolean hasMore;
    public final ArrayList items;

    public ClipsPage(int page, long seed, boolean hasMore, ArrayList items) {
        this.page = page;
        this.seed = seed;
        this.hasMore = hasMore;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ClipsPage)) {
            return false;
        }

        ClipsPage page = (ClipsPage) other;
        if (this.page != page.page) {
            return false;
        }

        if (this.seed != page.seed) {
            return false;
        }

        if (this.hasMore != page.hasMore) {
            return false;
        }

        // ArrayList.equals compares the lists element by element, in order, so the same items in a
        // different order make the pages unequal.
        boolean itemsEqual = this.items.equals(page.items);
        return itemsEqual;
    }

    @Override
    public final int hashCode() {
        // Hashing uses the same four fields that equals compares: page, then seed, then hasMore,
        // with the items' hash added last.
        int page = Integer.hashCode(this.page);
        long seed = this.seed;
        int partial = DrawableFactory.hashStep(page * 31, 31, seed);
        boolean hasMore = this.hasMore;
        return HashUtils.combineBooleanHash(partial, 31, hasMore) + this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "ClipsPage(page=" + this.page + ", seed=" + this.seed + ", hasMore=" + this.hasMore + ", items=" + this.items + ")";
    }
}
