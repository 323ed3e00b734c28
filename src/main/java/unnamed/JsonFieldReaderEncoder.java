package unnamed;

/**
 * Encoder registered for JsonFieldReader; that type has no fields, so nothing is written.
 */
public final class JsonFieldReaderEncoder implements ProcessorMarker {
    public static final JsonFieldReaderEncoder INSTANCE = new JsonFieldReaderEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // JsonFieldReader has no fields to write.
    }
}
