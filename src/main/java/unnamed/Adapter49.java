package unnamed;

/**
 * Encoder registered for Model36; that type has no fields, so nothing is written.
 */
public final class Adapter49 implements ProcessorMarker {
    public static final Adapter49 INSTANCE = new Adapter49();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model36 has no fields to write.
    }
}
