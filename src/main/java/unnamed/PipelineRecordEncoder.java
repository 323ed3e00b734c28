package unnamed;

/**
 * Encoder registered for PipelineRecord; that type has no fields, so nothing is written.
 */
public final class PipelineRecordEncoder implements ProcessorMarker {
    public static final PipelineRecordEncoder INSTANCE = new PipelineRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PipelineRecord has no fields to write.
    }
}
