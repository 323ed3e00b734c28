package unnamed;

/**
 * Encoder registered for TextEscaper; that type has no fields, so nothing is written.
 */
public final class TextEscaperEncoder implements ProcessorMarker {
    public static final TextEscaperEncoder INSTANCE = new TextEscaperEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // TextEscaper has no fields to write.
    }
}
