package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link PoseRecordEncoder} as its encoder.
 */
public final class PoseRecord {
}
