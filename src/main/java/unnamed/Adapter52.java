package unnamed;

/**
 * Encoder registered for MetadataHolder; that type has no fields, so nothing is written.
 */
public final class Adapter52 implements ProcessorMarker {
    public static final Adapter52 INSTANCE = new Adapter52();

    @Override
    public final void accept(Object obj, Object obj2) {
        // MetadataHolder has no fields to write.
    }
}
