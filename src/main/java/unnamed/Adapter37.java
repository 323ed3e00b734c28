package unnamed;

/**
 * Encoder registered for Model27; that type has no fields, so nothing is written.
 */
public final class Adapter37 implements ProcessorMarker {
    public static final Adapter37 INSTANCE = new Adapter37();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model27 has no fields to write.
    }
}
