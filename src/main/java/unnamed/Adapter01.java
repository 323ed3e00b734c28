package unnamed;

/**
 * Encoder registered for Model01; that type has no fields, so nothing is written.
 */
public final class Adapter01 implements ProcessorMarker {
    public static final Adapter01 INSTANCE = new Adapter01();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model01 has no fields to write.
    }
}
