package unnamed;

/**
 * Encoder registered for Preconditions5; that type has no fields, so nothing is written.
 */
public final class Adapter76 implements ProcessorMarker {
    public static final Adapter76 INSTANCE = new Adapter76();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Preconditions5 has no fields to write.
    }
}
