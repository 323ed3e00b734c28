package unnamed;

/**
 * Three ints that travel in a Bundle: first under KIND_4, second under KIND_5, third under KIND_6
 * (a missing key reads as 0).
 */
public final class IntTriple {
    public static final String KIND_4 = Integer.toString(0, 36);
    public static final String KIND_5 = Integer.toString(1, 36);
    public static final String KIND_6 = Integer.toString(2, 36);

    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
