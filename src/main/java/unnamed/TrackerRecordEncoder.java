package unnamed;

/**
 * Encoder registered for TrackerRecord; that type has no fields, so nothing is written.
 */
public final class TrackerRecordEncoder implements ProcessorMarker {
    public static final TrackerRecordEncoder INSTANCE = new TrackerRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // TrackerRecord has no fields to write.
    }
}
