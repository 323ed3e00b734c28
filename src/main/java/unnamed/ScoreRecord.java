package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ScoreRecordEncoder} as its encoder.
 */
public final class ScoreRecord {
}
