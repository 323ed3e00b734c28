package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link CounterRecordEncoder} as its encoder.
 */
public final class CounterRecord {
}
