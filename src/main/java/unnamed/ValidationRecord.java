package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ValidationRecordEncoder} as its encoder.
 */
public final class ValidationRecord {
}
