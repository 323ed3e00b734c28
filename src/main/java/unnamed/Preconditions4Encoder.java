package unnamed;

/**
 * Encoder registered for Preconditions4; that type has no fields, so nothing is written.
 */
public final class Preconditions4Encoder implements ProcessorMarker {
    public static final Preconditions4Encoder INSTANCE = new Preconditions4Encoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Preconditions4 has no fields to write.
    }
}
