package unnamed;

/**
 * Encoder registered for Preconditions3; that type has no fields, so nothing is written.
 */
public final class Adapter09 implements ProcessorMarker {
    public static final Adapter09 INSTANCE = new Adapter09();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Preconditions3 has no fields to write.
    }
}
