package unnamed;

/**
 * Encoder registered for LeaderboardParser; that type has no fields, so nothing is written.
 */
public final class Adapter132 implements ProcessorMarker {
    public static final Adapter132 INSTANCE = new Adapter132();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LeaderboardParser has no fields to write.
    }
}
