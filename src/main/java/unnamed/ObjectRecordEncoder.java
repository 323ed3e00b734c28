package unnamed;

/**
 * Encoder registered for ObjectRecord; that type has no fields, so nothing is written.
 */
public final class ObjectRecordEncoder implements ProcessorMarker {
    public static final ObjectRecordEncoder INSTANCE = new ObjectRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ObjectRecord has no fields to write.
    }
}
