package unnamed;

/**
 * The kinds of a pair's two positions (StringTypes.STRING_PAIR: both strings).
 */
public final class KindPair {
    public final Kind first;
    public final Kind second;

    public KindPair(Kind first, Kind second) {
        this.first = first;
        this.second = second;
    }
}
