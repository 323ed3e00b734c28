package unnamed;

/**
 * Encoder registered for UriValidator; that type has no fields, so nothing is written.
 */
public final class Adapter77 implements ProcessorMarker {
    public static final Adapter77 INSTANCE = new Adapter77();

    @Override
    public final void accept(Object obj, Object obj2) {
        // UriValidator has no fields to write.
    }
}
