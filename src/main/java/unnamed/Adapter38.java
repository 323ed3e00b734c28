package unnamed;

/**
 * Encoder registered for WavAndCommentParser; that type has no fields, so nothing is written.
 */
public final class Adapter38 implements ProcessorMarker {
    public static final Adapter38 INSTANCE = new Adapter38();

    @Override
    public final void accept(Object obj, Object obj2) {
        // WavAndCommentParser has no fields to write.
    }
}
