package unnamed;

/**
 * Encoder registered for ChatMessageParser2; that type has no fields, so nothing is written.
 */
public final class Adapter28 implements ProcessorMarker {
    public static final Adapter28 INSTANCE = new Adapter28();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ChatMessageParser2 has no fields to write.
    }
}
