package unnamed;

/**
 * Encoder registered for RequestRecord; that type has no fields, so nothing is written.
 */
public final class RequestRecordEncoder implements ProcessorMarker {
    public static final RequestRecordEncoder INSTANCE = new RequestRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // RequestRecord has no fields to write.
    }
}
