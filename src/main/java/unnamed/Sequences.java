package unnamed;

/** Combines pattern nodes. */
public final class Sequences {
    private Sequences() {
    }

    /** first followed by second. */
    public static SequencePattern then(PatternNode first, PatternNode second) {
        return new SequencePattern(first, second);
    }

    /** first or second. */
    public static ChoicePattern or(PatternNode first, PatternNode second) {
        return new ChoicePattern(first, second);
    }
}
