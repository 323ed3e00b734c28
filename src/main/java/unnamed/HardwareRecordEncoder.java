package unnamed;

/**
 * Encoder registered for HardwareRecord; that type has no fields, so nothing is written.
 */
public final class HardwareRecordEncoder implements ProcessorMarker {
    public static final HardwareRecordEncoder INSTANCE = new HardwareRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // HardwareRecord has no fields to write.
    }
}
