package unnamed;

/**
 * Encoder registered for Model68; that type has no fields, so nothing is written.
 */
public final class Adapter95 implements ProcessorMarker {
    public static final Adapter95 INSTANCE = new Adapter95();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model68 has no fields to write.
    }
}
