package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link QueueRecordEncoder} as its encoder.
 */
public final class QueueRecord {
}
