package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ResultRecordEncoder} as its encoder.
 */
public final class ResultRecord {
}
