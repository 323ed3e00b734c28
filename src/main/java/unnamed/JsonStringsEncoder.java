package unnamed;

/**
 * Encoder registered for JsonStrings; that type has no fields, so nothing is written.
 */
public final class JsonStringsEncoder implements ProcessorMarker {
    public static final JsonStringsEncoder INSTANCE = new JsonStringsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // JsonStrings has no fields to write.
    }
}
