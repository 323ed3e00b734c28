package unnamed;

/**
 * Encoder registered for Equality; that type has no fields, so nothing is written.
 */
public final class Adapter20 implements ProcessorMarker {
    public static final Adapter20 INSTANCE = new Adapter20();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Equality has no fields to write.
    }
}
