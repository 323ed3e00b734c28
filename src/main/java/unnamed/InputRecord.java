package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link InputRecordEncoder} as its encoder.
 */
public final class InputRecord {
}
