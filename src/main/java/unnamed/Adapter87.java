package unnamed;

/**
 * Encoder registered for Model65; that type has no fields, so nothing is written.
 */
public final class Adapter87 implements ProcessorMarker {
    public static final Adapter87 INSTANCE = new Adapter87();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model65 has no fields to write.
    }
}
