package unnamed;

/**
 * Encoder registered for CommentParser; that type has no fields, so nothing is written.
 */
public final class Adapter97 implements ProcessorMarker {
    public static final Adapter97 INSTANCE = new Adapter97();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CommentParser has no fields to write.
    }
}
