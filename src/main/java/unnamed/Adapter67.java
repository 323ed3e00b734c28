package unnamed;

/**
 * Encoder registered for ObjectEquality; that type has no fields, so nothing is written.
 */
public final class Adapter67 implements ProcessorMarker {
    public static final Adapter67 INSTANCE = new Adapter67();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ObjectEquality has no fields to write.
    }
}
