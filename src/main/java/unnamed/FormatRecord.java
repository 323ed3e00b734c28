package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link FormatRecordEncoder} as its encoder.
 */
public final class FormatRecord {
}
