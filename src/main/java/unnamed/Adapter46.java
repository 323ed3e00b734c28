package unnamed;

/**
 * Encoder registered for Model34; that type has no fields, so nothing is written.
 */
public final class Adapter46 implements ProcessorMarker {
    public static final Adapter46 INSTANCE = new Adapter46();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model34 has no fields to write.
    }
}
