package unnamed;

/**
 * Encoder registered for ScoreRecord; that type has no fields, so nothing is written.
 */
public final class ScoreRecordEncoder implements ProcessorMarker {
    public static final ScoreRecordEncoder INSTANCE = new ScoreRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ScoreRecord has no fields to write.
    }
}
