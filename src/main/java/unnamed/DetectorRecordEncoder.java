package unnamed;

/**
 * Encoder registered for DetectorRecord; that type has no fields, so nothing is written.
 */
public final class DetectorRecordEncoder implements ProcessorMarker {
    public static final DetectorRecordEncoder INSTANCE = new DetectorRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DetectorRecord has no fields to write.
    }
}
