package unnamed;

/**
 * Encoder registered for JobRecord; that type has no fields, so nothing is written.
 */
public final class JobRecordEncoder implements ProcessorMarker {
    public static final JobRecordEncoder INSTANCE = new JobRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // JobRecord has no fields to write.
    }
}
