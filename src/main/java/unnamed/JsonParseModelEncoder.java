package unnamed;

/**
 * Encoder registered for JsonParseModel; that type has no fields, so nothing is written.
 */
public final class JsonParseModelEncoder implements ProcessorMarker {
    public static final JsonParseModelEncoder INSTANCE = new JsonParseModelEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // JsonParseModel has no fields to write.
    }
}
