package unnamed;

/**
 * Encoder registered for Preconditions5; that type has no fields, so nothing is written.
 */
public final class Preconditions5Encoder implements ProcessorMarker {
    public static final Preconditions5Encoder INSTANCE = new Preconditions5Encoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Preconditions5 has no fields to write.
    }
}
