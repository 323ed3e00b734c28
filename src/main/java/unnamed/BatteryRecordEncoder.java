package unnamed;

/**
 * Encoder registered for BatteryRecord; that type has no fields, so nothing is written.
 */
public final class BatteryRecordEncoder implements ProcessorMarker {
    public static final BatteryRecordEncoder INSTANCE = new BatteryRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // BatteryRecord has no fields to write.
    }
}
