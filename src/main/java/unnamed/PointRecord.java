package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link PointRecordEncoder} as its encoder.
 */
public final class PointRecord {
}
