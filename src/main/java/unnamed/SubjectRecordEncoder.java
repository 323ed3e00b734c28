package unnamed;

/**
 * Encoder registered for SubjectRecord; that type has no fields, so nothing is written.
 */
public final class SubjectRecordEncoder implements ProcessorMarker {
    public static final SubjectRecordEncoder INSTANCE = new SubjectRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SubjectRecord has no fields to write.
    }
}
