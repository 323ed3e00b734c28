package unnamed;

/**
 * Encoder registered for FaceRecord; that type has no fields, so nothing is written.
 */
public final class FaceRecordEncoder implements ProcessorMarker {
    public static final FaceRecordEncoder INSTANCE = new FaceRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FaceRecord has no fields to write.
    }
}
