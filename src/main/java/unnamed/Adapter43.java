package unnamed;

/**
 * Encoder registered for DeepLinkRouter; that type has no fields, so nothing is written.
 */
public final class Adapter43 implements ProcessorMarker {
    public static final Adapter43 INSTANCE = new Adapter43();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DeepLinkRouter has no fields to write.
    }
}
