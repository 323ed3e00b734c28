package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ClassMapper} as its encoder.
 */
public final class DeviceInfoRecord {
}
