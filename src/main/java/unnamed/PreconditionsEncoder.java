package unnamed;

/**
 * Encoder registered for Preconditions2; that type has no fields, so nothing is written.
 */
public final class PreconditionsEncoder implements ProcessorMarker {
    public static final PreconditionsEncoder INSTANCE = new PreconditionsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Preconditions2 has no fields to write.
    }
}
