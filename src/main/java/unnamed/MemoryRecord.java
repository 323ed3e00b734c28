package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link MemoryRecordEncoder} as its encoder.
 */
public final class MemoryRecord {
}
