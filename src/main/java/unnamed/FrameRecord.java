package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link FrameRecordEncoder} as its encoder.
 */
public final class FrameRecord {
}
