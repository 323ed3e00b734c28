package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link SegmenterRecordEncoder} as its encoder.
 */
public final class SegmenterRecord {
}
