package unnamed;

/**
 * Encoder registered for LiveActivityRouter; that type has no fields, so nothing is written.
 */
public final class Adapter64 implements ProcessorMarker {
    public static final Adapter64 INSTANCE = new Adapter64();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LiveActivityRouter has no fields to write.
    }
}
