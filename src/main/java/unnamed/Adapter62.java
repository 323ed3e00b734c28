package unnamed;

/**
 * Encoder registered for Model47; that type has no fields, so nothing is written.
 */
public final class Adapter62 implements ProcessorMarker {
    public static final Adapter62 INSTANCE = new Adapter62();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model47 has no fields to write.
    }
}
