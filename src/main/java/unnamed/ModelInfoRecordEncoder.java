package unnamed;

/**
 * Encoder registered for ModelInfoRecord; that type has no fields, so nothing is written.
 */
public final class ModelInfoRecordEncoder implements ProcessorMarker {
    public static final ModelInfoRecordEncoder INSTANCE = new ModelInfoRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ModelInfoRecord has no fields to write.
    }
}
