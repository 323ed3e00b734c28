package unnamed;

/**
 * Encoder registered for CoroutineUtilsKt; that type has no fields, so nothing is written.
 */
public final class CoroutineUtilsKtEncoder implements ProcessorMarker {
    public static final CoroutineUtilsKtEncoder INSTANCE = new CoroutineUtilsKtEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CoroutineUtilsKt has no fields to write.
    }
}
