package unnamed;

/**
 * Encoder registered for StatusVideoExporter; that type has no fields, so nothing is written.
 */
public final class Adapter81 implements ProcessorMarker {
    public static final Adapter81 INSTANCE = new Adapter81();

    @Override
    public final void accept(Object obj, Object obj2) {
        // StatusVideoExporter has no fields to write.
    }
}
