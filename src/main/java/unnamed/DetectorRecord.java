package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link DetectorRecordEncoder} as its encoder.
 */
public final class DetectorRecord {
}
