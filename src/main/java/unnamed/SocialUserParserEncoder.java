package unnamed;

/**
 * Encoder registered for SocialUserParser; that type has no fields, so nothing is written.
 */
public final class SocialUserParserEncoder implements ProcessorMarker {
    public static final SocialUserParserEncoder INSTANCE = new SocialUserParserEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SocialUserParser has no fields to write.
    }
}
