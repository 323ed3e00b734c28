package unnamed;

/**
 * Encoder registered for PointRecord; that type has no fields, so nothing is written.
 */
public final class PointRecordEncoder implements ProcessorMarker {
    public static final PointRecordEncoder INSTANCE = new PointRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PointRecord has no fields to write.
    }
}
