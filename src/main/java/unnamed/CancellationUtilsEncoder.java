package unnamed;

/**
 * Encoder registered for CancellationUtils; that type has no fields, so nothing is written.
 */
public final class CancellationUtilsEncoder implements ProcessorMarker {
    public static final CancellationUtilsEncoder INSTANCE = new CancellationUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CancellationUtils has no fields to write.
    }
}
