package unnamed;

/**
 * Encoder registered for CoroutineContextKt; that type has no fields, so nothing is written.
 */
public final class CoroutineContextKtEncoder implements ProcessorMarker {
    public static final CoroutineContextKtEncoder INSTANCE = new CoroutineContextKtEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CoroutineContextKt has no fields to write.
    }
}
