package unnamed;

/**
 * Encoder registered for Model24; that type has no fields, so nothing is written.
 */
public final class Adapter35 implements ProcessorMarker {
    public static final Adapter35 INSTANCE = new Adapter35();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model24 has no fields to write.
    }
}
