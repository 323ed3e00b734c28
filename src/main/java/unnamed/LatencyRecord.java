package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link LatencyRecordEncoder} as its encoder.
 */
public final class LatencyRecord {
}
