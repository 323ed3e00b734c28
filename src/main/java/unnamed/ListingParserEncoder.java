package unnamed;

/**
 * Encoder registered for ListingParser; that type has no fields, so nothing is written.
 */
public final class ListingParserEncoder implements ProcessorMarker {
    public static final ListingParserEncoder INSTANCE = new ListingParserEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ListingParser has no fields to write.
    }
}
