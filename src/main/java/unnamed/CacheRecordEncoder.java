package unnamed;

/**
 * Encoder registered for CacheRecord; that type has no fields, so nothing is written.
 */
public final class CacheRecordEncoder implements ProcessorMarker {
    public static final CacheRecordEncoder INSTANCE = new CacheRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CacheRecord has no fields to write.
    }
}
