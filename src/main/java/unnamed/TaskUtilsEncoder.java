package unnamed;

/**
 * Encoder registered for TaskUtils; that type has no fields, so nothing is written.
 */
public final class TaskUtilsEncoder implements ProcessorMarker {
    public static final TaskUtilsEncoder INSTANCE = new TaskUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // TaskUtils has no fields to write.
    }
}
