package unnamed;

/**
 * Encoder registered for ClassifierRecord; that type has no fields, so nothing is written.
 */
public final class ClassifierRecordEncoder implements ProcessorMarker {
    public static final ClassifierRecordEncoder INSTANCE = new ClassifierRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ClassifierRecord has no fields to write.
    }
}
