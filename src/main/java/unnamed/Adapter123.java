package unnamed;

/**
 * Encoder registered for Model84; that type has no fields, so nothing is written.
 */
public final class Adapter123 implements ProcessorMarker {
    public static final Adapter123 INSTANCE = new Adapter123();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model84 has no fields to write.
    }
}
