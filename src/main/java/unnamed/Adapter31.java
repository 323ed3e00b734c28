package unnamed;

/**
 * Encoder registered for Model19; that type has no fields, so nothing is written.
 */
public final class Adapter31 implements ProcessorMarker {
    public static final Adapter31 INSTANCE = new Adapter31();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model19 has no fields to write.
    }
}
