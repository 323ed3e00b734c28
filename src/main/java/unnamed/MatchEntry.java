package unnamed;

/**
 * One surface of a combination that {@link OrderingMatcher} pairs: its size level (a larger kind
 * is a larger size), its category and its mode.
 */
public final class MatchEntry {
    /** A size level; levels compare by kind. */
    public static final class Level {
        public final int kind;

        public Level(int kind) {
            this.kind = kind;
        }
    }

    public final Level level;
    public final int category;
    public final MatchMode mode;

    public MatchEntry(Level level, int category, MatchMode mode) {
        this.level = level;
        this.category = category;
        this.mode = mode;
    }
}
