package unnamed;

/**
 * Encoder registered for Model75; that type has no fields, so nothing is written.
 */
public final class Adapter104 implements ProcessorMarker {
    public static final Adapter104 INSTANCE = new Adapter104();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model75 has no fields to write.
    }
}
