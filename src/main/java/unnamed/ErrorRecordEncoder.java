package unnamed;

/**
 * Encoder registered for ErrorRecord; that type has no fields, so nothing is written.
 */
public final class ErrorRecordEncoder implements ProcessorMarker {
    public static final ErrorRecordEncoder INSTANCE = new ErrorRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ErrorRecord has no fields to write.
    }
}
