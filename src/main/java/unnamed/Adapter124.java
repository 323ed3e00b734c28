package unnamed;

/**
 * Encoder registered for LiveViewerIntents; that type has no fields, so nothing is written.
 */
public final class Adapter124 implements ProcessorMarker {
    public static final Adapter124 INSTANCE = new Adapter124();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LiveViewerIntents has no fields to write.
    }
}
