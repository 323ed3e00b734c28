package unnamed;

/**
 * Encoder registered for Model73; that type has no fields, so nothing is written.
 */
public final class Adapter102 implements ProcessorMarker {
    public static final Adapter102 INSTANCE = new Adapter102();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model73 has no fields to write.
    }
}
