package unnamed;

/**
 * Encoder registered for FrameRecord; that type has no fields, so nothing is written.
 */
public final class FrameRecordEncoder implements ProcessorMarker {
    public static final FrameRecordEncoder INSTANCE = new FrameRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FrameRecord has no fields to write.
    }
}
