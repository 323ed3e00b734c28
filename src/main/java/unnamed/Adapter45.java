package unnamed;

/**
 * Encoder registered for Model33; that type has no fields, so nothing is written.
 */
public final class Adapter45 implements ProcessorMarker {
    public static final Adapter45 INSTANCE = new Adapter45();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model33 has no fields to write.
    }
}
