package unnamed;

/**
 * Encoder registered for ContextWrapperUtils; that type has no fields, so nothing is written.
 */
public final class ContextWrapperUtilsEncoder implements ProcessorMarker {
    public static final ContextWrapperUtilsEncoder INSTANCE = new ContextWrapperUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ContextWrapperUtils has no fields to write.
    }
}
