package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link SourceRecordEncoder} as its encoder.
 */
public final class SourceRecord {
}
