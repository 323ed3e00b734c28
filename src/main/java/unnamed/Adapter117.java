package unnamed;

/**
 * Encoder registered for StyleJson; that type has no fields, so nothing is written.
 */
public final class Adapter117 implements ProcessorMarker {
    public static final Adapter117 INSTANCE = new Adapter117();

    @Override
    public final void accept(Object obj, Object obj2) {
        // StyleJson has no fields to write.
    }
}
