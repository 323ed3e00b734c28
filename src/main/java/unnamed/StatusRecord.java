package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link StatusRecordEncoder} as its encoder.
 */
public final class StatusRecord {
}
