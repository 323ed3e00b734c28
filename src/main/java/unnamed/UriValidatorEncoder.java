package unnamed;

/**
 * Encoder registered for UriValidator; that type has no fields, so nothing is written.
 */
public final class UriValidatorEncoder implements ProcessorMarker {
    public static final UriValidatorEncoder INSTANCE = new UriValidatorEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // UriValidator has no fields to write.
    }
}
