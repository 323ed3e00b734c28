package unnamed;

/**
 * Encoder registered for AutoCloseUtils; that type has no fields, so nothing is written.
 */
public final class Adapter131 implements ProcessorMarker {
    public static final Adapter131 INSTANCE = new Adapter131();

    @Override
    public final void accept(Object obj, Object obj2) {
        // AutoCloseUtils has no fields to write.
    }
}
