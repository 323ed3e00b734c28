package unnamed;

/**
 * Encoder registered for ContextWrapperUtils; that type has no fields, so nothing is written.
 */
public final class Adapter74 implements ProcessorMarker {
    public static final Adapter74 INSTANCE = new Adapter74();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ContextWrapperUtils has no fields to write.
    }
}
