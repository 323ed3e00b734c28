package unnamed;

/**
 * Encoder registered for EventRecord; that type has no fields, so nothing is written.
 */
public final class EventRecordEncoder implements ProcessorMarker {
    public static final EventRecordEncoder INSTANCE = new EventRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // EventRecord has no fields to write.
    }
}
