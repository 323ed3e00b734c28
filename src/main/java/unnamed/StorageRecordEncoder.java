package unnamed;

/**
 * Encoder registered for StorageRecord; that type has no fields, so nothing is written.
 */
public final class StorageRecordEncoder implements ProcessorMarker {
    public static final StorageRecordEncoder INSTANCE = new StorageRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // StorageRecord has no fields to write.
    }
}
