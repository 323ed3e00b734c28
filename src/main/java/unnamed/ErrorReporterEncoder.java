package unnamed;

/**
 * Encoder registered for ErrorReporter; that type has no fields, so nothing is written.
 */
public final class ErrorReporterEncoder implements ProcessorMarker {
    public static final ErrorReporterEncoder INSTANCE = new ErrorReporterEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ErrorReporter has no fields to write.
    }
}
