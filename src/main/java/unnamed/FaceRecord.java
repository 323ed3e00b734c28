package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link FaceRecordEncoder} as its encoder.
 */
public final class FaceRecord {
}
