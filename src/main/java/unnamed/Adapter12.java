package unnamed;

/**
 * Encoder registered for Model07; that type has no fields, so nothing is written.
 */
public final class Adapter12 implements ProcessorMarker {
    public static final Adapter12 INSTANCE = new Adapter12();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model07 has no fields to write.
    }
}
