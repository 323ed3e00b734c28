package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link TextRecordEncoder} as its encoder.
 */
public final class TextRecord {
}
