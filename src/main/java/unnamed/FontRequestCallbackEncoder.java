package unnamed;

/**
 * Encoder registered for FontRequestCallback; that type has no fields, so nothing is written.
 */
public final class FontRequestCallbackEncoder implements ProcessorMarker {
    public static final FontRequestCallbackEncoder INSTANCE = new FontRequestCallbackEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FontRequestCallback has no fields to write.
    }
}
