package unnamed;

/**
 * Encoder registered for Checks; that type has no fields, so nothing is written.
 */
public final class Adapter86 implements ProcessorMarker {
    public static final Adapter86 INSTANCE = new Adapter86();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Checks has no fields to write.
    }
}
