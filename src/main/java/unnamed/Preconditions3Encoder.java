package unnamed;

/**
 * Encoder registered for Preconditions3; that type has no fields, so nothing is written.
 */
public final class Preconditions3Encoder implements ProcessorMarker {
    public static final Preconditions3Encoder INSTANCE = new Preconditions3Encoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Preconditions3 has no fields to write.
    }
}
