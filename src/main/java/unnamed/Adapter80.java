package unnamed;

/**
 * Encoder registered for JsonFieldReader; that type has no fields, so nothing is written.
 */
public final class Adapter80 implements ProcessorMarker {
    public static final Adapter80 INSTANCE = new Adapter80();

    @Override
    public final void accept(Object obj, Object obj2) {
        // JsonFieldReader has no fields to write.
    }
}
