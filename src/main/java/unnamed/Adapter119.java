package unnamed;

/**
 * Encoder registered for Model83; that type has no fields, so nothing is written.
 */
public final class Adapter119 implements ProcessorMarker {
    public static final Adapter119 INSTANCE = new Adapter119();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model83 has no fields to write.
    }
}
