package unnamed;

/** An item ranked by its score, highest first (SortComparator kind 1). */
public final class ScoredItem {
    public final int score;

    public ScoredItem(int score) {
        this.score = score;
    }
}
