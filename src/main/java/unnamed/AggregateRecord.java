package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link AggregateRecordEncoder} as its encoder.
 */
public final class AggregateRecord {
}
