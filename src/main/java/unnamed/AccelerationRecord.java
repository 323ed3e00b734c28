package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link AccelerationRecordEncoder} as its encoder.
 */
public final class AccelerationRecord {
}
