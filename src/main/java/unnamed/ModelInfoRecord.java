package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ModelInfoRecordEncoder} as its encoder.
 */
public final class ModelInfoRecord {
}
