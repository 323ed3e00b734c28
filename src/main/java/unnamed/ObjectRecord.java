package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ObjectRecordEncoder} as its encoder.
 */
public final class ObjectRecord {
}
