package unnamed;

/**
 * Encoder registered for DeviceChecks; that type has no fields, so nothing is written.
 */
public final class DeviceChecksEncoder implements ProcessorMarker {
    public static final DeviceChecksEncoder INSTANCE = new DeviceChecksEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DeviceChecks has no fields to write.
    }
}
