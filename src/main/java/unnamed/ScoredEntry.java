package unnamed;

/** An entry with a rank (SortComparator kind 14, ascending) and a weight (kind 15, ascending). */
public final class ScoredEntry {
    public final int rank;
    public final float weight;

    public ScoredEntry(int rank, float weight) {
        this.rank = rank;
        this.weight = weight;
    }
}
