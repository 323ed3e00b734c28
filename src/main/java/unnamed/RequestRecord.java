package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link RequestRecordEncoder} as its encoder.
 */
public final class RequestRecord {
}
