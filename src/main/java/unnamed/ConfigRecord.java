package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ConfigRecordEncoder} as its encoder.
 */
public final class ConfigRecord {
}
