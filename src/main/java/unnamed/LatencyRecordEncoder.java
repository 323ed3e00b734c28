package unnamed;

/**
 * Encoder registered for LatencyRecord; that type has no fields, so nothing is written.
 */
public final class LatencyRecordEncoder implements ProcessorMarker {
    public static final LatencyRecordEncoder INSTANCE = new LatencyRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LatencyRecord has no fields to write.
    }
}
