package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link DocumentRecordEncoder} as its encoder.
 */
public final class DocumentRecord {
}
