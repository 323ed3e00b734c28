package unnamed;

/**
 * Encoder registered for TaskRecord; that type has no fields, so nothing is written.
 */
public final class TaskRecordEncoder implements ProcessorMarker {
    public static final TaskRecordEncoder INSTANCE = new TaskRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // TaskRecord has no fields to write.
    }
}
