package unnamed;

/**
 * Encoder registered for DeepLinkRouter; that type has no fields, so nothing is written.
 */
public final class DeepLinkRouterEncoder implements ProcessorMarker {
    public static final DeepLinkRouterEncoder INSTANCE = new DeepLinkRouterEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DeepLinkRouter has no fields to write.
    }
}
