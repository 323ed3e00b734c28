package unnamed;

/**
 * Encoder registered for WavAndCommentParser; that type has no fields, so nothing is written.
 */
public final class WavAndCommentParserEncoder implements ProcessorMarker {
    public static final WavAndCommentParserEncoder INSTANCE = new WavAndCommentParserEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // WavAndCommentParser has no fields to write.
    }
}
