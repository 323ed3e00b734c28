package unnamed;

/**
 * Encoder registered for EntityRecord; that type has no fields, so nothing is written.
 */
public final class EntityRecordEncoder implements ProcessorMarker {
    public static final EntityRecordEncoder INSTANCE = new EntityRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // EntityRecord has no fields to write.
    }
}
