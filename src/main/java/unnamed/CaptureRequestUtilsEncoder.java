package unnamed;

/**
 * Encoder registered for CaptureRequestUtils; that type has no fields, so nothing is written.
 */
public final class CaptureRequestUtilsEncoder implements ProcessorMarker {
    public static final CaptureRequestUtilsEncoder INSTANCE = new CaptureRequestUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CaptureRequestUtils has no fields to write.
    }
}
