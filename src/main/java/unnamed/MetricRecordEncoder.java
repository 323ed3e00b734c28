package unnamed;

/**
 * Encoder registered for MetricRecord; that type has no fields, so nothing is written.
 */
public final class MetricRecordEncoder implements ProcessorMarker {
    public static final MetricRecordEncoder INSTANCE = new MetricRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // MetricRecord has no fields to write.
    }
}
