package unnamed;

/**
 * Encoder registered for LeaderboardParser; that type has no fields, so nothing is written.
 */
public final class LeaderboardParserEncoder implements ProcessorMarker {
    public static final LeaderboardParserEncoder INSTANCE = new LeaderboardParserEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LeaderboardParser has no fields to write.
    }
}
