package unnamed;

/**
 * Encoder registered for ChatMessageParser2; that type has no fields, so nothing is written.
 */
public final class ChatMessageParser2Encoder implements ProcessorMarker {
    public static final ChatMessageParser2Encoder INSTANCE = new ChatMessageParser2Encoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ChatMessageParser2 has no fields to write.
    }
}
