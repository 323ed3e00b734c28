package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ThresholdRecordEncoder} as its encoder.
 */
public final class ThresholdRecord {
}
