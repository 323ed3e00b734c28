package unnamed;

/**
 * Encoder registered for Model46; that type has no fields, so nothing is written.
 */
public final class Adapter60 implements ProcessorMarker {
    public static final Adapter60 INSTANCE = new Adapter60();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model46 has no fields to write.
    }
}
