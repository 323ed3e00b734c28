package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link BatchRecordEncoder} as its encoder.
 */
public final class BatchRecord {
}
