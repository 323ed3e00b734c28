package unnamed;

/**
 * Encoder registered for SummaryRecord; that type has no fields, so nothing is written.
 */
public final class SummaryRecordEncoder implements ProcessorMarker {
    public static final SummaryRecordEncoder INSTANCE = new SummaryRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SummaryRecord has no fields to write.
    }
}
