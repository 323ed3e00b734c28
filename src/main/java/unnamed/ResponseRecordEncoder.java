package unnamed;

/**
 * Encoder registered for ResponseRecord; that type has no fields, so nothing is written.
 */
public final class ResponseRecordEncoder implements ProcessorMarker {
    public static final ResponseRecordEncoder INSTANCE = new ResponseRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ResponseRecord has no fields to write.
    }
}
