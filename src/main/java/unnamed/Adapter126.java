package unnamed;

/**
 * Encoder registered for CaptureRequestHelper; that type has no fields, so nothing is written.
 */
public final class Adapter126 implements ProcessorMarker {
    public static final Adapter126 INSTANCE = new Adapter126();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CaptureRequestHelper has no fields to write.
    }
}
