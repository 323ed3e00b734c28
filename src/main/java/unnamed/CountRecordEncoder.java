package unnamed;

/**
 * Encoder registered for CountRecord; that type has no fields, so nothing is written.
 */
public final class CountRecordEncoder implements ProcessorMarker {
    public static final CountRecordEncoder INSTANCE = new CountRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CountRecord has no fields to write.
    }
}
