package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link MetricRecordEncoder} as its encoder.
 */
public final class MetricRecord {
}
