package unnamed;

/**
 * Encoder registered for ValidationRecord; that type has no fields, so nothing is written.
 */
public final class ValidationRecordEncoder implements ProcessorMarker {
    public static final ValidationRecordEncoder INSTANCE = new ValidationRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ValidationRecord has no fields to write.
    }
}
