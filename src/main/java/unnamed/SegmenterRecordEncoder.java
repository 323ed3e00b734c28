package unnamed;

/**
 * Encoder registered for SegmenterRecord; that type has no fields, so nothing is written.
 */
public final class SegmenterRecordEncoder implements ProcessorMarker {
    public static final SegmenterRecordEncoder INSTANCE = new SegmenterRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SegmenterRecord has no fields to write.
    }
}
