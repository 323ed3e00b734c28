package unnamed;

/**
 * Encoder registered for Model43; that type has no fields, so nothing is written.
 */
public final class Adapter57 implements ProcessorMarker {
    public static final Adapter57 INSTANCE = new Adapter57();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model43 has no fields to write.
    }
}
