package unnamed;

/**
 * Encoder registered for ErrorUtils; that type has no fields, so nothing is written.
 */
public final class Adapter14 implements ProcessorMarker {
    public static final Adapter14 INSTANCE = new Adapter14();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ErrorUtils has no fields to write.
    }
}
