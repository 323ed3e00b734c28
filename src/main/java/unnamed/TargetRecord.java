package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link TargetRecordEncoder} as its encoder.
 */
public final class TargetRecord {
}
