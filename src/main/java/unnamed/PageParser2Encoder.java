package unnamed;

/**
 * Encoder registered for PageParser2; that type has no fields, so nothing is written.
 */
public final class PageParser2Encoder implements ProcessorMarker {
    public static final PageParser2Encoder INSTANCE = new PageParser2Encoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PageParser2 has no fields to write.
    }
}
