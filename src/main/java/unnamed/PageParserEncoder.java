package unnamed;

/**
 * Encoder registered for PageParser; that type has no fields, so nothing is written.
 */
public final class PageParserEncoder implements ProcessorMarker {
    public static final PageParserEncoder INSTANCE = new PageParserEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PageParser has no fields to write.
    }
}
