package unnamed;

/**
 * Encoder registered for FutureUtils; that type has no fields, so nothing is written.
 */
public final class FutureUtilsEncoder implements ProcessorMarker {
    public static final FutureUtilsEncoder INSTANCE = new FutureUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FutureUtils has no fields to write.
    }
}
