package unnamed;

/**
 * Encoder registered for QueueRecord; that type has no fields, so nothing is written.
 */
public final class QueueRecordEncoder implements ProcessorMarker {
    public static final QueueRecordEncoder INSTANCE = new QueueRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // QueueRecord has no fields to write.
    }
}
