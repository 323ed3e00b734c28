package unnamed;

/**
 * Encoder registered for CommentParser; that type has no fields, so nothing is written.
 */
public final class CommentParserEncoder implements ProcessorMarker {
    public static final CommentParserEncoder INSTANCE = new CommentParserEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CommentParser has no fields to write.
    }
}
