package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link SmartReplyRecordEncoder} as its encoder.
 */
public final class SmartReplyRecord {
}
