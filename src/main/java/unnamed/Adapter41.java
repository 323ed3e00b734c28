package unnamed;

/**
 * Encoder registered for Model30; that type has no fields, so nothing is written.
 */
public final class Adapter41 implements ProcessorMarker {
    public static final Adapter41 INSTANCE = new Adapter41();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model30 has no fields to write.
    }
}
