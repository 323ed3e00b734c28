package unnamed;

/**
 * Encoder registered for VideoCaptureCheck; that type has no fields, so nothing is written.
 */
public final class Adapter89 implements ProcessorMarker {
    public static final Adapter89 INSTANCE = new Adapter89();

    @Override
    public final void accept(Object obj, Object obj2) {
        // VideoCaptureCheck has no fields to write.
    }
}
