package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ResponseRecordEncoder} as its encoder.
 */
public final class ResponseRecord {
}
