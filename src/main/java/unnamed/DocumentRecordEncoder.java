package unnamed;

/**
 * Encoder registered for DocumentRecord; that type has no fields, so nothing is written.
 */
public final class DocumentRecordEncoder implements ProcessorMarker {
    public static final DocumentRecordEncoder INSTANCE = new DocumentRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DocumentRecord has no fields to write.
    }
}
