package unnamed;

/**
 * Encoder registered for AuthCallback; that type has no fields, so nothing is written.
 */
public final class AuthCallbackEncoder implements ProcessorMarker {
    public static final AuthCallbackEncoder INSTANCE = new AuthCallbackEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // AuthCallback has no fields to write.
    }
}
