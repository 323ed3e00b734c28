package unnamed;

/**
 * Encoder registered for ThresholdRecord; that type has no fields, so nothing is written.
 */
public final class ThresholdRecordEncoder implements ProcessorMarker {
    public static final ThresholdRecordEncoder INSTANCE = new ThresholdRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ThresholdRecord has no fields to write.
    }
}
