package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link UsageRecordEncoder} as its encoder.
 */
public final class UsageRecord {
}
