package unnamed;

/**
 * Encoder registered for ConversationParser; that type has no fields, so nothing is written.
 */
public final class Adapter26 implements ProcessorMarker {
    public static final Adapter26 INSTANCE = new Adapter26();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ConversationParser has no fields to write.
    }
}
