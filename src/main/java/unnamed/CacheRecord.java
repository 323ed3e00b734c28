package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link CacheRecordEncoder} as its encoder.
 */
public final class CacheRecord {
}
