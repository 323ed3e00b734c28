package unnamed;

/**
 * Encoder registered for CoroutineUtils; that type has no fields, so nothing is written.
 */
public final class CoroutineUtilsEncoder implements ProcessorMarker {
    public static final CoroutineUtilsEncoder INSTANCE = new CoroutineUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CoroutineUtils has no fields to write.
    }
}
