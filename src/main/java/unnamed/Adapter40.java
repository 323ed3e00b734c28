package unnamed;

/**
 * Encoder registered for Model29; that type has no fields, so nothing is written.
 */
public final class Adapter40 implements ProcessorMarker {
    public static final Adapter40 INSTANCE = new Adapter40();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model29 has no fields to write.
    }
}
