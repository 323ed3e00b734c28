package unnamed;

/**
 * Encoder registered for Model54; that type has no fields, so nothing is written.
 */
public final class Adapter72 implements ProcessorMarker {
    public static final Adapter72 INSTANCE = new Adapter72();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model54 has no fields to write.
    }
}
