package unnamed;

/** A key of three parts, ordered by first, then second, then third (SortComparator kind 16). */
public final class TripleKey {
    public final Comparable first;
    public final Comparable second;
    public final int third;

    public TripleKey(Comparable first, Comparable second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
