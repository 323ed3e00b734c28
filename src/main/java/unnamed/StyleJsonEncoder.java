package unnamed;

/**
 * Encoder registered for StyleJson; that type has no fields, so nothing is written.
 */
public final class StyleJsonEncoder implements ProcessorMarker {
    public static final StyleJsonEncoder INSTANCE = new StyleJsonEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // StyleJson has no fields to write.
    }
}
