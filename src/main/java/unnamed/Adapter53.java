package unnamed;

/**
 * Encoder registered for Model40; that type has no fields, so nothing is written.
 */
public final class Adapter53 implements ProcessorMarker {
    public static final Adapter53 INSTANCE = new Adapter53();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model40 has no fields to write.
    }
}
