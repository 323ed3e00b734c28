package unnamed;

/**
 * Encoder registered for Checks2; that type has no fields, so nothing is written.
 */
public final class Checks2Encoder implements ProcessorMarker {
    public static final Checks2Encoder INSTANCE = new Checks2Encoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Checks2 has no fields to write.
    }
}
