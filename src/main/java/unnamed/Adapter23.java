package unnamed;

/**
 * Encoder registered for Model14; that type has no fields, so nothing is written.
 */
public final class Adapter23 implements ProcessorMarker {
    public static final Adapter23 INSTANCE = new Adapter23();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model14 has no fields to write.
    }
}
