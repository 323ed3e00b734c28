package unnamed;

/**
 * Encoder registered for AvatarResolver; that type has no fields, so nothing is written.
 */
public final class AvatarResolverEncoder implements ProcessorMarker {
    public static final AvatarResolverEncoder INSTANCE = new AvatarResolverEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // AvatarResolver has no fields to write.
    }
}
