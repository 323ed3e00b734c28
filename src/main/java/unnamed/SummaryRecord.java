package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link SummaryRecordEncoder} as its encoder.
 */
public final class SummaryRecord {
}
