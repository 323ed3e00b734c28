package unnamed;

/**
 * Encoder registered for MemoryRecord; that type has no fields, so nothing is written.
 */
public final class MemoryRecordEncoder implements ProcessorMarker {
    public static final MemoryRecordEncoder INSTANCE = new MemoryRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // MemoryRecord has no fields to write.
    }
}
