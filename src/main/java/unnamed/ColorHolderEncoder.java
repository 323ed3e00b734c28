package unnamed;

/**
 * Encoder registered for ColorHolder; that type has no fields, so nothing is written.
 */
public final class ColorHolderEncoder implements ProcessorMarker {
    public static final ColorHolderEncoder INSTANCE = new ColorHolderEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ColorHolder has no fields to write.
    }
}
