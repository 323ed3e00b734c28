package unnamed;

/**
 * Encoder registered for CaptureRequestHelper; that type has no fields, so nothing is written.
 */
public final class CaptureRequestHelperEncoder implements ProcessorMarker {
    public static final CaptureRequestHelperEncoder INSTANCE = new CaptureRequestHelperEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CaptureRequestHelper has no fields to write.
    }
}
