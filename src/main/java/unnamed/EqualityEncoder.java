package unnamed;

/**
 * Encoder registered for Equality; that type has no fields, so nothing is written.
 */
public final class EqualityEncoder implements ProcessorMarker {
    public static final EqualityEncoder INSTANCE = new EqualityEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Equality has no fields to write.
    }
}
