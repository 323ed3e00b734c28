package unnamed;

/**
 * Encoder registered for InboxParser; that type has no fields, so nothing is written.
 */
public final class InboxParserEncoder implements ProcessorMarker {
    public static final InboxParserEncoder INSTANCE = new InboxParserEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // InboxParser has no fields to write.
    }
}
