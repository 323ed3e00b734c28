package unnamed;

/**
 * Encoder registered for AggregateRecord; that type has no fields, so nothing is written.
 */
public final class AggregateRecordEncoder implements ProcessorMarker {
    public static final AggregateRecordEncoder INSTANCE = new AggregateRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // AggregateRecord has no fields to write.
    }
}
