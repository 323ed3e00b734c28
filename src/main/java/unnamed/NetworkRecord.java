package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link NetworkRecordEncoder} as its encoder.
 */
public final class NetworkRecord {
}
