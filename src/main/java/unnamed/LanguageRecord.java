package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link LanguageRecordEncoder} as its encoder.
 */
public final class LanguageRecord {
}
