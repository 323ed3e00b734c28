package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link StageRecordEncoder} as its encoder.
 */
public final class StageRecord {
}
