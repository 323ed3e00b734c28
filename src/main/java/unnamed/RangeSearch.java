package unnamed;

/**
 * A split of input into the ranges between delimiter matches. nextMatch(input, from) gives the
 * next match at or after from as a Pair2 of its start and length, or null; limit caps the number
 * of ranges (0: no cap).
 */
public final class RangeSearch {
    public final CharSequence input;
    public final int limit;
    public final Function2 nextMatch;

    public RangeSearch(CharSequence input, int limit, Function2 nextMatch) {
        this.input = input;
        this.limit = limit;
        this.nextMatch = nextMatch;
    }
}
