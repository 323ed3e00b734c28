package unnamed;

/**
 * Encoder registered for LabelRecord; that type has no fields, so nothing is written.
 */
public final class LabelRecordEncoder implements ProcessorMarker {
    public static final LabelRecordEncoder INSTANCE = new LabelRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LabelRecord has no fields to write.
    }
}
