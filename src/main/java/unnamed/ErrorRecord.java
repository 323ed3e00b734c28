package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ErrorRecordEncoder} as its encoder.
 */
public final class ErrorRecord {
}
