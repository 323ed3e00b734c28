package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link PipelineRecordEncoder} as its encoder.
 */
public final class PipelineRecord {
}
