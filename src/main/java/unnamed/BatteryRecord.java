package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link BatteryRecordEncoder} as its encoder.
 */
public final class BatteryRecord {
}
