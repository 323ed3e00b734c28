package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link CountRecordEncoder} as its encoder.
 */
public final class CountRecord {
}
