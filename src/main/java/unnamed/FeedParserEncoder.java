package unnamed;

/**
 * Encoder registered for FeedParser; that type has no fields, so nothing is written.
 */
public final class FeedParserEncoder implements ProcessorMarker {
    public static final FeedParserEncoder INSTANCE = new FeedParserEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FeedParser has no fields to write.
    }
}
