package unnamed;

/**
 * Encoder registered for ContextHelper; that type has no fields, so nothing is written.
 */
public final class ContextHelperEncoder implements ProcessorMarker {
    public static final ContextHelperEncoder INSTANCE = new ContextHelperEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ContextHelper has no fields to write.
    }
}
