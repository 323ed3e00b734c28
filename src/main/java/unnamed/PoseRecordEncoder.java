package unnamed;

/**
 * Encoder registered for PoseRecord; that type has no fields, so nothing is written.
 */
public final class PoseRecordEncoder implements ProcessorMarker {
    public static final PoseRecordEncoder INSTANCE = new PoseRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PoseRecord has no fields to write.
    }
}
