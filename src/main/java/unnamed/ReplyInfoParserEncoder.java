package unnamed;

/**
 * Encoder registered for ReplyInfoParser; that type has no fields, so nothing is written.
 */
public final class ReplyInfoParserEncoder implements ProcessorMarker {
    public static final ReplyInfoParserEncoder INSTANCE = new ReplyInfoParserEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ReplyInfoParser has no fields to write.
    }
}
