package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link RotationRecordEncoder} as its encoder.
 */
public final class RotationRecord {
}
