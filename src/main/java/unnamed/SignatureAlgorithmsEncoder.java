package unnamed;

/**
 * Encoder registered for SignatureAlgorithms; that type has no fields, so nothing is written.
 */
public final class SignatureAlgorithmsEncoder implements ProcessorMarker {
    public static final SignatureAlgorithmsEncoder INSTANCE = new SignatureAlgorithmsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SignatureAlgorithms has no fields to write.
    }
}
