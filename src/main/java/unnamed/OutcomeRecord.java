package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link OutcomeRecordEncoder} as its encoder.
 */
public final class OutcomeRecord {
}
