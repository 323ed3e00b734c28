package unnamed;

/**
 * Encoder registered for Model11; that type has no fields, so nothing is written.
 */
public final class Adapter21 implements ProcessorMarker {
    public static final Adapter21 INSTANCE = new Adapter21();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model11 has no fields to write.
    }
}
