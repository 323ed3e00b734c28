package unnamed;

/**
 * Encoder registered for ErrorUtils; that type has no fields, so nothing is written.
 */
public final class ErrorUtilsEncoder implements ProcessorMarker {
    public static final ErrorUtilsEncoder INSTANCE = new ErrorUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ErrorUtils has no fields to write.
    }
}
