package unnamed;

/**
 * Encoder registered for ObjectEquality; that type has no fields, so nothing is written.
 */
public final class ObjectEqualityEncoder implements ProcessorMarker {
    public static final ObjectEqualityEncoder INSTANCE = new ObjectEqualityEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ObjectEquality has no fields to write.
    }
}
