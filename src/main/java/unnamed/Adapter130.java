package unnamed;

/**
 * Encoder registered for Model88; that type has no fields, so nothing is written.
 */
public final class Adapter130 implements ProcessorMarker {
    public static final Adapter130 INSTANCE = new Adapter130();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model88 has no fields to write.
    }
}
