package unnamed;

/**
 * Encoder registered for Model53; that type has no fields, so nothing is written.
 */
public final class Adapter71 implements ProcessorMarker {
    public static final Adapter71 INSTANCE = new Adapter71();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model53 has no fields to write.
    }
}
