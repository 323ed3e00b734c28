package unnamed;

/**
 * Encoder registered for InferenceRecord; that type has no fields, so nothing is written.
 */
public final class InferenceRecordEncoder implements ProcessorMarker {
    public static final InferenceRecordEncoder INSTANCE = new InferenceRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // InferenceRecord has no fields to write.
    }
}
