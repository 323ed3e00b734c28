package unnamed;

/**
 * Encoder registered for Assertions2; that type has no fields, so nothing is written.
 */
public final class Assertions2Encoder implements ProcessorMarker {
    public static final Assertions2Encoder INSTANCE = new Assertions2Encoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Assertions2 has no fields to write.
    }
}
