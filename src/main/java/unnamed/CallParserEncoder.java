package unnamed;

/**
 * Encoder registered for CallParser; that type has no fields, so nothing is written.
 */
public final class CallParserEncoder implements ProcessorMarker {
    public static final CallParserEncoder INSTANCE = new CallParserEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CallParser has no fields to write.
    }
}
