package unnamed;

/**
 * Encoder registered for Model71; that type has no fields, so nothing is written.
 */
public final class Adapter96 implements ProcessorMarker {
    public static final Adapter96 INSTANCE = new Adapter96();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model71 has no fields to write.
    }
}
