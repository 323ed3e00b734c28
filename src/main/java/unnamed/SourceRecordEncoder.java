package unnamed;

/**
 * Encoder registered for SourceRecord; that type has no fields, so nothing is written.
 */
public final class SourceRecordEncoder implements ProcessorMarker {
    public static final SourceRecordEncoder INSTANCE = new SourceRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SourceRecord has no fields to write.
    }
}
