package unnamed;

/**
 * Encoder registered for GaugeRecord; that type has no fields, so nothing is written.
 */
public final class GaugeRecordEncoder implements ProcessorMarker {
    public static final GaugeRecordEncoder INSTANCE = new GaugeRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // GaugeRecord has no fields to write.
    }
}
