package unnamed;

/**
 * Encoder registered for Model21; that type has no fields, so nothing is written.
 */
public final class Adapter32 implements ProcessorMarker {
    public static final Adapter32 INSTANCE = new Adapter32();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model21 has no fields to write.
    }
}
