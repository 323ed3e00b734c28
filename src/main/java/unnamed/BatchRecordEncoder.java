package unnamed;

/**
 * Encoder registered for BatchRecord; that type has no fields, so nothing is written.
 */
public final class BatchRecordEncoder implements ProcessorMarker {
    public static final BatchRecordEncoder INSTANCE = new BatchRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // BatchRecord has no fields to write.
    }
}
