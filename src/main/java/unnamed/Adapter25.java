package unnamed;

/**
 * Encoder registered for Model15; that type has no fields, so nothing is written.
 */
public final class Adapter25 implements ProcessorMarker {
    public static final Adapter25 INSTANCE = new Adapter25();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model15 has no fields to write.
    }
}
