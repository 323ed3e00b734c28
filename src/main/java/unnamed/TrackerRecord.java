package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link TrackerRecordEncoder} as its encoder.
 */
public final class TrackerRecord {
}
