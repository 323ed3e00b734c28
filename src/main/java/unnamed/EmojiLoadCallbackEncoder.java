package unnamed;

/**
 * Encoder registered for EmojiLoadCallback; that type has no fields, so nothing is written.
 */
public final class EmojiLoadCallbackEncoder implements ProcessorMarker {
    public static final EmojiLoadCallbackEncoder INSTANCE = new EmojiLoadCallbackEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // EmojiLoadCallback has no fields to write.
    }
}
