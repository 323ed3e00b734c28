package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link LoadRecordEncoder} as its encoder.
 */
public final class LoadRecord {
}
