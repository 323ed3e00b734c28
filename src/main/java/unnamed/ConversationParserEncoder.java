package unnamed;

/**
 * Encoder registered for ConversationParser; that type has no fields, so nothing is written.
 */
public final class ConversationParserEncoder implements ProcessorMarker {
    public static final ConversationParserEncoder INSTANCE = new ConversationParserEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ConversationParser has no fields to write.
    }
}
