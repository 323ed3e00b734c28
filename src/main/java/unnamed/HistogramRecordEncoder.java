package unnamed;

/**
 * Encoder registered for HistogramRecord; that type has no fields, so nothing is written.
 */
public final class HistogramRecordEncoder implements ProcessorMarker {
    public static final HistogramRecordEncoder INSTANCE = new HistogramRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // HistogramRecord has no fields to write.
    }
}
