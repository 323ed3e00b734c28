package unnamed;

/**
 * Encoder registered for StageRecord; that type has no fields, so nothing is written.
 */
public final class StageRecordEncoder implements ProcessorMarker {
    public static final StageRecordEncoder INSTANCE = new StageRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // StageRecord has no fields to write.
    }
}
