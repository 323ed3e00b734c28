package unnamed;

/**
 * Encoder registered for JsonStrings; that type has no fields, so nothing is written.
 */
public final class Adapter70 implements ProcessorMarker {
    public static final Adapter70 INSTANCE = new Adapter70();

    @Override
    public final void accept(Object obj, Object obj2) {
        // JsonStrings has no fields to write.
    }
}
