package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link InferenceRecordEncoder} as its encoder.
 */
public final class InferenceRecord {
}
