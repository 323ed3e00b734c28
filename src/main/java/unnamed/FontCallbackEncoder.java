package unnamed;

/**
 * Encoder registered for FontCallback; that type has no fields, so nothing is written.
 */
public final class FontCallbackEncoder implements ProcessorMarker {
    public static final FontCallbackEncoder INSTANCE = new FontCallbackEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FontCallback has no fields to write.
    }
}
