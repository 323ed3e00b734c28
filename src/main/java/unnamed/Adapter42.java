package unnamed;

/**
 * Encoder registered for Assertions2; that type has no fields, so nothing is written.
 */
public final class Adapter42 implements ProcessorMarker {
    public static final Adapter42 INSTANCE = new Adapter42();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Assertions2 has no fields to write.
    }
}
