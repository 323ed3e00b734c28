package unnamed;

/**
 * Encoder registered for JsonOptionalReader; that type has no fields, so nothing is written.
 */
public final class JsonOptionalReaderEncoder implements ProcessorMarker {
    public static final JsonOptionalReaderEncoder INSTANCE = new JsonOptionalReaderEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // JsonOptionalReader has no fields to write.
    }
}
