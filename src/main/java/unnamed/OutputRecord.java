package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link OutputRecordEncoder} as its encoder.
 */
public final class OutputRecord {
}
