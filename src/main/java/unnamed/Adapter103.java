package unnamed;

/**
 * Encoder registered for Model74; that type has no fields, so nothing is written.
 */
public final class Adapter103 implements ProcessorMarker {
    public static final Adapter103 INSTANCE = new Adapter103();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model74 has no fields to write.
    }
}
