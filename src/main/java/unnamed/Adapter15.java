package unnamed;

/**
 * Encoder registered for JsonUtil; that type has no fields, so nothing is written.
 */
public final class Adapter15 implements ProcessorMarker {
    public static final Adapter15 INSTANCE = new Adapter15();

    @Override
    public final void accept(Object obj, Object obj2) {
        // JsonUtil has no fields to write.
    }
}
