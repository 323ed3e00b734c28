package unnamed;

/**
 * Encoder registered for VideoCaptureCheck; that type has no fields, so nothing is written.
 */
public final class VideoCaptureCheckEncoder implements ProcessorMarker {
    public static final VideoCaptureCheckEncoder INSTANCE = new VideoCaptureCheckEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // VideoCaptureCheck has no fields to write.
    }
}
