package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link TranslatorRecordEncoder} as its encoder.
 */
public final class TranslatorRecord {
}
