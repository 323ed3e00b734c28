package unnamed;

/**
 * Encoder registered for MappingRecord; that type has no fields, so nothing is written.
 */
public final class MappingRecordEncoder implements ProcessorMarker {
    public static final MappingRecordEncoder INSTANCE = new MappingRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // MappingRecord has no fields to write.
    }
}
