package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link MappingRecordEncoder} as its encoder.
 */
public final class MappingRecord {
}
