package unnamed;

/**
 * Encoder registered for Model05; that type has no fields, so nothing is written.
 */
public final class Adapter07 implements ProcessorMarker {
    public static final Adapter07 INSTANCE = new Adapter07();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model05 has no fields to write.
    }
}
