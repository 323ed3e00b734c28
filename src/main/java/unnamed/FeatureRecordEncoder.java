package unnamed;

/**
 * Encoder registered for FeatureRecord; that type has no fields, so nothing is written.
 */
public final class FeatureRecordEncoder implements ProcessorMarker {
    public static final FeatureRecordEncoder INSTANCE = new FeatureRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FeatureRecord has no fields to write.
    }
}
