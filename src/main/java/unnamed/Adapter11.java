package unnamed;

/**
 * Encoder registered for JsonParseModel; that type has no fields, so nothing is written.
 */
public final class Adapter11 implements ProcessorMarker {
    public static final Adapter11 INSTANCE = new Adapter11();

    @Override
    public final void accept(Object obj, Object obj2) {
        // JsonParseModel has no fields to write.
    }
}
