package unnamed;

/**
 * Encoder registered for SocialUserParser; that type has no fields, so nothing is written.
 */
public final class Adapter63 implements ProcessorMarker {
    public static final Adapter63 INSTANCE = new Adapter63();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SocialUserParser has no fields to write.
    }
}
