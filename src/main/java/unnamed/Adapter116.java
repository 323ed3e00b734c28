package unnamed;

/**
 * Encoder registered for Model82; that type has no fields, so nothing is written.
 */
public final class Adapter116 implements ProcessorMarker {
    public static final Adapter116 INSTANCE = new Adapter116();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model82 has no fields to write.
    }
}
