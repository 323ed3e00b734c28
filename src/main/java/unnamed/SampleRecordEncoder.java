package unnamed;

/**
 * Encoder registered for SampleRecord; that type has no fields, so nothing is written.
 */
public final class SampleRecordEncoder implements ProcessorMarker {
    public static final SampleRecordEncoder INSTANCE = new SampleRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SampleRecord has no fields to write.
    }
}
