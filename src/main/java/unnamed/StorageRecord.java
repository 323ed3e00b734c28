package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link StorageRecordEncoder} as its encoder.
 */
public final class StorageRecord {
}
