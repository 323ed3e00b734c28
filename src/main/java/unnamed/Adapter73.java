package unnamed;

/**
 * Encoder registered for Model55; that type has no fields, so nothing is written.
 */
public final class Adapter73 implements ProcessorMarker {
    public static final Adapter73 INSTANCE = new Adapter73();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model55 has no fields to write.
    }
}
