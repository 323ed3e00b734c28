package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link SampleRecordEncoder} as its encoder.
 */
public final class SampleRecord {
}
