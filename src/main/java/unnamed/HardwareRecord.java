package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link HardwareRecordEncoder} as its encoder.
 */
public final class HardwareRecord {
}
