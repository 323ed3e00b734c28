package unnamed;

/**
 * Encoder registered for SignatureErrors; that type has no fields, so nothing is written.
 */
public final class SignatureErrorsEncoder implements ProcessorMarker {
    public static final SignatureErrorsEncoder INSTANCE = new SignatureErrorsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SignatureErrors has no fields to write.
    }
}
